/*
 * A screen that shows three list pages in a ViewPager driven by a TabLayout, with a side drawer
 * whose contents and status-bar handling are delegated to a ScreenLogic instance. It reads an id
 * and a name from the launching Intent and keeps the current sort value, the selected tab index
 * and a toggle flag. These, along with the search text and ScreenLogic's price bounds, are exposed
 * through public getters. Reselecting a tab, finishing a search or a ScreenLogic item callback
 * refreshes the page on screen, and the tab index is broadcast as a sticky EventBus event.
 * screenLogic is created in initView, so setStatusBar and addData throw a NullPointerException if
 * they run before it.
 */
package cn.lanmeria.shangchaitong.fenlei;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.CommonLogic.ScreenLogic;
import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.TypeTabAdapter;
import cn.lanmeria.shangchaitong.eventbus.StickyEvent;
import cn.lanmeria.shangchaitong.fragment.TypeMultipleFragmnet;
import cn.lanmeria.shangchaitong.fragment.TypePriceFragment;
import cn.lanmeria.shangchaitong.fragment.TypeSaleFragment;

import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.IndicatorLineUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 综合分类
 */
public class ClassTotalActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, ScreenLogic.ItemClick {
    @BindView(R.id.tv_search_left)
    TextView erjiTitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.fl_auto_search)
    EditText flAutoSearch;
    @BindView(R.id.fl_tab)
    TabLayout flTab;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;

    @BindView(R.id.fl_viewpager)
    ViewPager flViewpager;


    String cateGorysId;
    /**
     * Starts at 1 and a new search resets it to 1. Reselecting a tab replaces it with whatever
     * TextsUtils.sortChange returns for the current value.
     */
    private int sort = 1;
    private TypeTabAdapter adapter;
    private TypeMultipleFragmnet typeMultipleFragmnet;
    private TypeSaleFragment typeSaleFragment;
    private TypePriceFragment typePriceFragment;

    /**
     * Index of the last selected or reselected tab. It stays 0 until a tab event arrives and is
     * sent out when the right-hand icon is tapped.
     */
    private int indext;

    private ScreenLogic screenLogic;

    /**
     * Flipped by each tap on the right-hand icon and only read back through isLine().
     */
    private boolean isLine = false;

    @Override
    public void initView() {
        setContentView(R.layout.ss_mainactivity);
        ButterKnife.bind(this);
        screenLogic = new ScreenLogic(this);
        screenLogic.setClick(this);

    }

    @Override
    public void initData() {
        llTop.setVisibility(View.GONE);
        flAutoSearch.setOnEditorActionListener(this);

        ivSearchRight.setVisibility(View.VISIBLE);
        ivSearchRight.setBackgroundResource(R.mipmap.sort_sortlist);

    }

    @Override
    public void addData() {
        acceptIntent();
        orderTabSet();
        screenLogic.screenSet();//侧滑加入数据
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    @Override
    protected void setStatusBar() {
        screenLogic.setStatus();
    }

    @Override
    @OnClick({R.id.tv_search_left, R.id.iv_search_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_left:
                //退出
                finish();
                break;
            case R.id.iv_search_right:
                // Flips the flag, then posts the current tab index as a sticky event. EventBus
                // keeps the latest sticky event of this type and also delivers it to subscribers
                // that register later.
                if (isLine) {
                    isLine = false;
                } else {
                    isLine = true;
                }


                EventBus.getDefault().postSticky(new StickyEvent(indext));

                break;
        }


    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Jumps back to the first page and restores sort 1 before handing the new query to
        // ScreenLogic. Returning true marks the editor action as handled.
        flViewpager.setCurrentItem(0);
        sort = 1;
        screenLogic.onEditor();
        return true;
    }

    private void acceptIntent() {
        cateGorysId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        erjiTitle.setText(name);

    }

    private void orderTabSet() {
        // Fragments are added in the same order as the titles from R.array.type_tab and the cases
        // in postData, so positions 0, 1 and 2 must stay aligned across all three.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();

        typeMultipleFragmnet = new TypeMultipleFragmnet();
        typeSaleFragment = new TypeSaleFragment();
        typePriceFragment = new TypePriceFragment();
        fragmentList.add(typeMultipleFragmnet);
        fragmentList.add(typeSaleFragment);
        fragmentList.add(typePriceFragment);

        String stringArray[] = getResources().getStringArray(R.array.type_tab);
        for (int i = 0; i < stringArray.length; i++) {
            listTitle.add(stringArray[i]);
        }
        adapter = new TypeTabAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        flViewpager.setAdapter(adapter);
        flTab.setupWithViewPager(flViewpager);
        // Posted so the indicator is adjusted after the tab strip has been laid out.
        flTab.post(new Runnable() {
            @Override
            public void run() {
                IndicatorLineUtil.setIndicator(flTab, 25, 25);
            }
        });

        flTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                indext = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only a reselect changes sort; moving to another tab just records its index and
                // keeps the current sort.
                sort = TextsUtils.sortChange(sort);
                postData(tab.getPosition());
                indext = tab.getPosition();

                EventBus.getDefault().postSticky(new StickyEvent(tab.getPosition()));
            }
        });
        int screenWidth = Uiutils.getScreenWidth(this);
        // The screen label gets a quarter of the screen width by integer division: 1080 px gives
        // 270 px, and 1081 px also gives 270.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 4, LinearLayout.LayoutParams.MATCH_PARENT);
        tvScreen.setLayoutParams(params);

    }

    //获取上一页面分类的id
    public String getCateGorysId() {
        return cateGorysId;
    }

    //获取实时排序
    public int getSort() {
        return sort;
    }

    //获取按名称搜索的关键词
    public String getKeyWords() {
        return TextsUtils.getTexts(flAutoSearch);
    }

    public String getMinPrice() {
        return screenLogic.getMinPrice();
    }

    public String getMaxPrice() {
        return screenLogic.getMaxPrice();
    }


    /**
     * Calls onRefresh(null) on the fragment at the given position. The null checks cover calls
     * made before orderTabSet has created the fragments, and any position outside 0 to 2 does
     * nothing.
     */
    private void postData(int i) {
        switch (i) {
            case 0:
                if (typeMultipleFragmnet != null) {
                    typeMultipleFragmnet.onRefresh(null);
                }
                break;
            case 1:
                if (typeSaleFragment != null) {
                    typeSaleFragment.onRefresh(null);
                }
                break;
            case 2:
                if (typePriceFragment != null) {
                    typePriceFragment.onRefresh(null);
                }
                break;
        }
    }

    @Override
    public void onItem(int i) {
        // Refreshes only whichever page is currently visible, so a ScreenLogic item callback
        // applies to the current tab alone.
        int currentItem = flViewpager.getCurrentItem();
        postData(currentItem);
    }

    public boolean isLine() {
        return isLine;
    }
}
