/*
 * Shows a user's orders as five fragment pages in a ViewPager linked to a TabLayout. initView
 * inflates and binds the views, initData registers on the default EventBus, and addData builds the
 * pages and then applies an optional starting tab from the launching intent. Reselecting a tab
 * reloads its page. WeChatPayBack events either close the screen or move to page 2 and reload it.
 * onDestroy unregisters from the bus.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.TypeTabAdapter;
import cn.lanmeria.shangchaitong.eventbus.WeChatPayBack;
import cn.lanmeria.shangchaitong.fragment.WaitAcceptFragment;
import cn.lanmeria.shangchaitong.fragment.WaitAllFragment;
import cn.lanmeria.shangchaitong.fragment.WaitCompleteFragment;
import cn.lanmeria.shangchaitong.fragment.WaitPaymentFragment;
import cn.lanmeria.shangchaitong.fragment.WaitSendGoodFragment;

import com.im.immine.been.MsgToSend;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllActivity extends BaseActivity {

    /**
     * Both view fields are package-visible so the binding class in the same package can assign
     * them; they stay null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.order_tab)
    TabLayout orderTab;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    private TypeTabAdapter adapter;
    /**
     * These references are the same instances handed to the adapter, so the reselect listener and
     * fenlei can call onRefresh on the pages actually shown.
     */
    private WaitAcceptFragment waitAcceptFragment;
    private WaitCompleteFragment waitCompleteFragment;
    private WaitSendGoodFragment waitSendGoodFragment;
    private WaitPaymentFragment waitPaymentFragment;
    private WaitAllFragment waitAllFragment;


    @Override
    public void initView() {
        setContentView(R.layout.activity_order_all);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; without this registration fenlei never receives
        // WeChatPayBack events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void addData() {
        // orderTabSet must run before acceptIntent, because setCurrentItem on a pager with no
        // adapter has no pages to move to.
        orderTabSet();
        acceptIntent();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.my_order));
    }

    private void acceptIntent()
    {
        Intent intent=getIntent();
        if(intent!=null)
        {
            // The extra carries the tab index as a decimal string, for example "3" opens page 3;
            // an absent or empty value leaves the pager on page 0.
            String id=intent.getStringExtra("OrderAllId");
            if(!TextsUtils.isEmpty(id))
            {
                orderViewpager.setCurrentItem(Integer.valueOf(id));
            }
        }
    }

    private void orderTabSet() {
        List<String> listTitle = new ArrayList<>();
        List<Fragment> listFragment = new ArrayList<>();

        waitAllFragment = new WaitAllFragment();
        waitPaymentFragment = new WaitPaymentFragment();
        waitSendGoodFragment = new WaitSendGoodFragment();
        waitAcceptFragment = new WaitAcceptFragment();
        waitCompleteFragment = new WaitCompleteFragment();

        // This order fixes each page's index: the titles in R.array.order_tab, the cases in
        // onTabReselected and index 2 in fenlei all rely on it.
        listFragment.add(waitAllFragment);
        listFragment.add(waitPaymentFragment);
        listFragment.add(waitSendGoodFragment);
        listFragment.add(waitAcceptFragment);
        listFragment.add(waitCompleteFragment);

        String[] stringArray = getResources().getStringArray(R.array.order_tab);
        // Titles are paired with fragments by position in the adapter.
        for (int i = 0; i < stringArray.length; i++) {
            listTitle.add(stringArray[i]);
        }
        adapter = new TypeTabAdapter(getSupportFragmentManager(), listFragment, listTitle);
        orderViewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        orderTab.setupWithViewPager(orderViewpager);

        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false moves to the page without the scroll animation.
                orderViewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Positions 0 to 4 follow the fragment list order, and each reloads its page with
                // a null argument; any other position does nothing.
                switch (tab.getPosition())
                {
                    case 0:
                        if(waitAllFragment!=null)
                        {
                            waitAllFragment.onRefresh(null);
                        }
                        break;
                    case 1:
                        if(waitPaymentFragment!=null)
                        {
                            waitPaymentFragment.onRefresh(null);
                        }
                        break;
                    case 2:
                        if(waitSendGoodFragment!=null)
                        {
                            waitSendGoodFragment.onRefresh(null);
                        }
                        break;
                    case 3:
                        if(waitAcceptFragment!=null)
                        {
                            waitAcceptFragment.onRefresh(null);
                        }
                        break;
                    case 4:
                        if(waitCompleteFragment!=null)
                        {
                            waitCompleteFragment.onRefresh(null);
                        }
                        break;
                }
            }
        });

    }

    /**
     * MAIN delivers on the main thread. Code 1 posts MsgToSend(0) and closes the screen. Code
     * 2 switches to index 2, the send-goods tab, and reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fenlei(WeChatPayBack payBack) {
      LogUtil.e(payBack.getMessage());
      switch (payBack.getCode())
      {
          case 1:
           EventBus.getDefault().post(new MsgToSend(0));
            finish();
          break;
          case 2:
              if(orderTab!=null)
              {
                  // The selection runs about 100 ms later through the tab view's message queue,
                  // and getTabAt(2) needs at least three tabs to exist.
                  orderTab.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          orderTab.getTabAt(2).select();
                      }
                  }, 100);
              }
              if(orderViewpager!=null)
              {
                  orderViewpager.setCurrentItem(2);
              }
              if(waitSendGoodFragment!=null)
              {
                  waitSendGoodFragment.onRefresh(null);
              }
          break;
      }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this destroyed activity and from
        // keeping a reference to it.
        EventBus.getDefault().unregister(this);
    }

}
