package android.support.viewpager;

public final class R {

    public static final class attr {

        public static final int font = 2130968762;
        public static final int fontProviderAuthority = 2130968764;
        public static final int fontProviderCerts = 2130968765;
        public static final int fontProviderFetchStrategy = 2130968766;
        public static final int fontProviderFetchTimeout = 2130968767;
        public static final int fontProviderPackage = 2130968768;
        public static final int fontProviderQuery = 2130968769;
        public static final int fontStyle = 2130968770;
        public static final int fontVariationSettings = 2130968771;
        public static final int fontWeight = 2130968772;
        public static final int ttcIndex = 2130969108;
    }


    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }


    public static final class color {

        public static final int notification_action_color_filter = 2131099803;
        public static final int notification_icon_bg_color = 2131099804;
        public static final int ripple_material_light = 2131099826;
        public static final int secondary_text_default_material_light = 2131099828;
    }


    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165262;
        public static final int compat_button_inset_vertical_material = 2131165263;
        public static final int compat_button_padding_horizontal_material = 2131165264;
        public static final int compat_button_padding_vertical_material = 2131165265;
        public static final int compat_control_corner_material = 2131165266;
        public static final int notification_action_icon_size = 2131165364;
        public static final int notification_action_text_size = 2131165365;
        public static final int notification_big_circle_margin = 2131165366;
        public static final int notification_content_margin_start = 2131165367;
        public static final int notification_large_icon_height = 2131165368;
        public static final int notification_large_icon_width = 2131165369;
        public static final int notification_main_column_padding_top = 2131165370;
        public static final int notification_media_narrow_margin = 2131165371;
        public static final int notification_right_icon_size = 2131165372;
        public static final int notification_right_side_padding_top = 2131165373;
        public static final int notification_small_icon_background_padding = 2131165374;
        public static final int notification_small_icon_size_as_large = 2131165375;
        public static final int notification_subtext_size = 2131165376;
        public static final int notification_top_pad = 2131165377;
        public static final int notification_top_pad_large_text = 2131165378;
    }


    public static final class drawable {

        public static final int notification_action_background = 2131230964;
        public static final int notification_bg = 2131230965;
        public static final int notification_bg_low = 2131230966;
        public static final int notification_bg_low_normal = 2131230967;
        public static final int notification_bg_low_pressed = 2131230968;
        public static final int notification_bg_normal = 2131230969;
        public static final int notification_bg_normal_pressed = 2131230970;
        public static final int notification_icon_background = 2131230971;
        public static final int notification_template_icon_bg = 2131230972;
        public static final int notification_template_icon_low_bg = 2131230973;
        public static final int notification_tile_bg = 2131230974;
        public static final int notify_panel_notification_icon_bg = 2131230975;
    }


    public static final class id {

        public static final int action_container = 2131296275;
        public static final int action_divider = 2131296277;
        public static final int action_image = 2131296278;
        public static final int action_text = 2131296284;
        public static final int actions = 2131296285;
        public static final int async = 2131296300;
        public static final int blocking = 2131296313;
        public static final int chronometer = 2131296365;
        public static final int forever = 2131296452;
        public static final int icon = 2131296472;
        public static final int icon_group = 2131296473;
        public static final int info = 2131296483;
        public static final int italic = 2131296486;
        public static final int line1 = 2131296564;
        public static final int line3 = 2131296565;
        public static final int normal = 2131296640;
        public static final int notification_background = 2131296641;
        public static final int notification_main_column = 2131296642;
        public static final int notification_main_column_container = 2131296643;
        public static final int right_icon = 2131296705;
        public static final int right_side = 2131296708;
        public static final int tag_transition_group = 2131296806;
        public static final int text = 2131296807;
        public static final int text2 = 2131296808;
        public static final int time = 2131296818;
        public static final int title = 2131296820;
    }


    public static final class integer {

        public static final int status_bar_notification_info_maxnum = 2131361802;
    }


    public static final class layout {

        public static final int notification_action = 2131427533;
        public static final int notification_action_tombstone = 2131427534;
        public static final int notification_template_custom_big = 2131427541;
        public static final int notification_template_icon_group = 2131427542;
        public static final int notification_template_part_chronometer = 2131427546;
        public static final int notification_template_part_time = 2131427547;
    }


    public static final class string {

        public static final int status_bar_notification_info_overflow = 2131689953;
    }


    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2131755265;
        public static final int TextAppearance_Compat_Notification_Info = 2131755266;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755268;
        public static final int TextAppearance_Compat_Notification_Time = 2131755271;
        public static final int TextAppearance_Compat_Notification_Title = 2131755273;
        public static final int Widget_Compat_NotificationActionContainer = 2131755393;
        public static final int Widget_Compat_NotificationActionText = 2131755394;
    }


    public static final class styleable {

        public static final int[] FontFamily = {2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968762, 2130968770, 2130968771, 2130968772, 2130969108};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
