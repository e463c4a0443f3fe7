/*
 * Drives a price-filter drawer with a grid of preset price bands and two text fields for a custom
 * minimum and maximum. The result is kept in the minPrice and maxPrice strings, where an empty
 * string means no bound. The constructor binds views from the activity's window. screenSet must
 * then fill the grid, and setClick must supply the ItemClick callback before any grid tap, reset,
 * confirm or onEditor call, since each of these ends by calling it. Grid taps map a position to a
 * preset band through screen, while confirm reads the typed values through enteredRange, and
 * either way the fields and the stored range end up matching.
 */
package cn.lanmeria.shangchaitong.CommonLogic;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.ScreenAdapter;

import com.jaeger.library.StatusBarUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.List;

public class ScreenLogic implements View.OnClickListener {
    /**
     * Receives 0 after a grid tap, reset or confirm, and 1 after onEditor. It has no default
     * value, so it must be set through setClick first.
     */
    private ItemClick click;
    EditText etScreenLeft;
    EditText etScreenRight;
    GridView grScreen;
    DrawerLayout drawerLayout;
    /**
     * Window root used for every view lookup. The activity's layout must already be set, because a
     * missing id yields null and the setOnClickListener calls in the constructor would then throw.
     */
    private final View decorView;
    private ScreenAdapter screenAdapter;
    TextView tvScreen;
    TextView tvScreenReset;
    TextView tvScreenSure;
    private Activity context;
    /**
     * An empty string stands for an open bound, so both starting empty means no price filter.
     */
    private String minPrice = "";
    private String maxPrice = "";

    public interface ItemClick {
        void onItem(int i);
    }

    public ScreenLogic(Activity context) {
        this.context = context;
        this.decorView = context.getWindow().getDecorView();
        this.etScreenLeft = (EditText) this.decorView.findViewById(R.id.et_screen_left);
        this.etScreenRight = (EditText) this.decorView.findViewById(R.id.et_screen_right);
        this.grScreen = (GridView) this.decorView.findViewById(R.id.gr_screen);
        this.tvScreenReset = (TextView) this.decorView.findViewById(R.id.tv_screen_reset);
        this.tvScreenSure = (TextView) this.decorView.findViewById(R.id.tv_screen_sure);
        this.drawerLayout = (DrawerLayout) this.decorView.findViewById(R.id.drawer_layout);
        this.tvScreen = (TextView) this.decorView.findViewById(R.id.tv_screen);
        // All three buttons route to onClick, which tells them apart by view id.
        this.tvScreen.setOnClickListener(this);
        this.tvScreenReset.setOnClickListener(this);
        this.tvScreenSure.setOnClickListener(this);
    }

    public void screenSet() {
        // Creates the adapter that onEditor and the reset and confirm buttons also use, so those
        // must not run before this method.
        this.screenAdapter = new ScreenAdapter(this.context);
        this.grScreen.setAdapter(this.screenAdapter);
        List<String> screens = new ArrayList<>();
        String[] screen = this.context.getResources().getStringArray(R.array.screen);
        // Copies the array in order, so grid position i is array entry i, which is the numbering
        // that screen maps to price bands.
        for (int i = 0; i < screen.length; i++) {
            screens.add(screen[i]);
        }
        this.screenAdapter.setData(screens);
        this.grScreen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter selection is updated before the tag is read. Example: tapping
                // position 3 while its check mark is hidden stores "50" and "100" and writes them
                // into both fields.
                ScreenLogic.this.screenAdapter.changeSelected(position);
                ScreenAdapter.ViewHodler vo = (ScreenAdapter.ViewHodler) view.getTag();
                // a visible check mark means the item was already selected, so the price range is cleared
                if (vo.ivScreen.getVisibility() == View.VISIBLE) {
                    ScreenLogic.this.minPrice = "";
                    ScreenLogic.this.maxPrice = "";
                } else {
                    String[] range = ScreenLogic.this.screen(position);
                    ScreenLogic.this.minPrice = range[0];
                    ScreenLogic.this.maxPrice = range[1];
                }
                // Both fields mirror the stored range, so a later confirm reads the same values
                // back.
                ScreenLogic.this.etScreenLeft.setText(ScreenLogic.this.minPrice);
                ScreenLogic.this.etScreenRight.setText(ScreenLogic.this.maxPrice);
                ScreenLogic.this.click.onItem(0);
            }
        });
        int screenWidth = Uiutils.getScreenWidth(this.context);
        // The filter button takes a quarter of the screen width at full height. For example,
        // 1080 px wide gives 270 px.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(screenWidth / 4, LinearLayout.LayoutParams.MATCH_PARENT);
        this.tvScreen.setLayoutParams(ll);
    }

    /**
     * Clears the range, both fields and the grid selection, then reports 1 rather than 0 to the
     * callback.
     */
    public void onEditor() {
        this.minPrice = "";
        this.maxPrice = "";
        this.etScreenLeft.setText(this.minPrice);
        this.etScreenRight.setText(this.maxPrice);
        this.screenAdapter.changeSelected(-1);
        this.click.onItem(1);
    }

    /**
     * Colors the status bar over the drawer: white from API 23 up, the primary color below it.
     */
    public void setStatus() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColorForDrawerLayout(this.context, (DrawerLayout) this.decorView.findViewById(R.id.drawer_layout), ContextCompat.getColor(this.context, R.color.colorWhite), 0);
        } else {
            StatusBarUtil.setColorForDrawerLayout(this.context, (DrawerLayout) this.decorView.findViewById(R.id.drawer_layout), ContextCompat.getColor(this.context, R.color.colorPrimary), 0);
        }
    }

    /**
     * A zone id of exactly "1" takes its own color at any API level. TextUtils.equals also accepts
     * a null zoneId, which then falls through to the version check.
     */
    public void setStatus(String zoneId) {
        if (TextUtils.equals("1", zoneId)) {
            StatusBarUtil.setColorForDrawerLayout(this.context, (DrawerLayout) this.decorView.findViewById(R.id.drawer_layout), ContextCompat.getColor(this.context, R.color.color63d017), 0);
        } else if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColorForDrawerLayout(this.context, (DrawerLayout) this.decorView.findViewById(R.id.drawer_layout), ContextCompat.getColor(this.context, R.color.colorWhite), 0);
        } else {
            StatusBarUtil.setColorForDrawerLayout(this.context, (DrawerLayout) this.decorView.findViewById(R.id.drawer_layout), ContextCompat.getColor(this.context, R.color.colorPrimary), 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_screen:
                // Opens the drawer from the end edge, which is the right side in left-to-right
                // layouts.
                this.drawerLayout.openDrawer(GravityCompat.END);
                return;
            case R.id.tv_screen_reset:
                this.etScreenLeft.setText("");
                this.etScreenRight.setText("");
                this.minPrice = "";
                this.maxPrice = "";
                // Passing -1 clears the grid selection so no preset band stays marked.
                this.screenAdapter.changeSelected(-1);
                this.click.onItem(0);
                return;
            case R.id.tv_screen_sure:
                // Closes the drawer first, then normalizes the typed values through enteredRange.
                this.drawerLayout.closeDrawer(GravityCompat.END);
                String[] value = enteredRange(this.etScreenLeft, this.etScreenRight);
                // If both fields are empty, the range is cleared as on reset.
                if (!TextsUtils.isEmpty(value[0]) || !TextsUtils.isEmpty(value[1])) {
                    this.minPrice = value[0];
                    this.maxPrice = value[1];
                    // Writing the normalized pair back makes the fields show the swapped order.
                    // For example, typing 50 and 20 leaves 20 and 50 in the fields.
                    this.etScreenLeft.setText(this.minPrice);
                    this.etScreenRight.setText(this.maxPrice);
                } else {
                    this.minPrice = "";
                    this.maxPrice = "";
                    this.screenAdapter.changeSelected(-1);
                }
                this.click.onItem(0);
                return;
            default:
                return;
        }
    }

    public void setClick(ItemClick click) {
        this.click = click;
    }

    public String getMinPrice() {
        return this.minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return this.maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * Maps a grid position to {min, max} strings. Positions 0 and 5 are open-ended, so position 5
     * gives {"500", ""}, and any position outside 0 to 5 returns {"", ""}.
     */
    private String[] screen(int position) {
        String minPrice = "";
        String maxPrice = "";
        switch (position) {
            case 0:
                minPrice = "";
                maxPrice = "10";
                break;
            case 1:
                minPrice = "10";
                maxPrice = "20";
                break;
            case 2:
                minPrice = "20";
                maxPrice = "50";
                break;
            case 3:
                minPrice = "50";
                maxPrice = "100";
                break;
            case 4:
                minPrice = "100";
                maxPrice = "500";
                break;
            case 5:
                minPrice = "500";
                maxPrice = "";
                break;
        }
        return new String[]{minPrice, maxPrice};
    }

    // reads both price fields and returns them ordered as {min, max}
    private String[] enteredRange(EditText etLeft, EditText etRight) {
        String min = "";
        String max = "";
        String left = TextsUtils.getTexts(etLeft);
        String right = TextsUtils.getTexts(etRight);
        // With both fields filled, they are swapped so that min <= max. For example, left 50 and
        // right 20 give {"20", "50"}. Both must parse as int, or Integer.parseInt throws
        // NumberFormatException. Parsing also drops leading zeros, so "007" becomes "7".
        if (!TextsUtils.isEmpty(left) && !TextsUtils.isEmpty(right)) {
            int lef = Integer.parseInt(left);
            int rig = Integer.parseInt(right);
            if (lef <= rig) {
                min = lef + "";
                max = rig + "";
            } else {
                min = rig + "";
                max = lef + "";
            }
        } else if (!TextsUtils.isEmpty(left) && TextsUtils.isEmpty(right)) {
            min = left;
            max = "";
        } else if (TextsUtils.isEmpty(left) && !TextsUtils.isEmpty(right)) {
            min = "";
            max = right;
        }
        return new String[]{min, max};
    }
}
