/*
 * Shows a two-pane category screen with first-level categories on the left and the selected one's
 * second-level groups on the right. When the fragment becomes visible, onHiddenChanged styles the
 * status bar and header and asks LeftPresenter for first-level data. onLeftSuccess then selects
 * row 0 and asks RightPresenter for that category's groups. onRightSuccess fills the right pane
 * and installs the left tap handler, which requests the tapped category's groups and moves the
 * highlight. zoneId chooses colors and is sent with every request.
 */
package cn.lanmeria.shangchaitong.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.fenlei.ErJiFeiLeiBean1;
import cn.lanmeria.shangchaitong.fenlei.LeftBean1;
import cn.lanmeria.shangchaitong.fenlei.LeftPresenter;
import cn.lanmeria.shangchaitong.fenlei.LeftView;
import cn.lanmeria.shangchaitong.fenlei.MyLeftAdapter;
import cn.lanmeria.shangchaitong.fenlei.MyRightAdapter;
import cn.lanmeria.shangchaitong.fenlei.RightPresenter;
import cn.lanmeria.shangchaitong.fenlei.RightView;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends Fragment implements LeftView, RightView {


    @BindView(R.id.tv_type_top)
    TextView tvTypeTop;
    @BindView(R.id.left_rv_view)
    RecyclerView leftRvView;
    @BindView(R.id.right_rv_view)
    RecyclerView rightRvView;
    /**
     * Current first-level rows, shared by reference with the left adapter; the tap handler reads
     * category ids from it.
     */
    private List<LeftBean1.FirstTbCategorysBean> mDataBeans = new ArrayList<>();
    private MyLeftAdapter mMyLeftAdapter;
    private List<ErJiFeiLeiBean1.TbCategorysListBean> mDataBeanList = new ArrayList<>();
    private MyRightAdapter mMyRightAdapter;

    private LeftPresenter mLeftPresenter;
    private RightPresenter mRightPresenter;
    private String zoneId;
    /**
     * Id of the most recently tapped first-level category.
     */
    private int mCid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ren, container, false);
        ButterKnife.bind(this, view);
        mLeftPresenter = new LeftPresenter(this);
        mRightPresenter = new RightPresenter(this);

        leftRvView.setLayoutManager(new LinearLayoutManager((Context) view.getParent() , LinearLayoutManager.VERTICAL, false));
        rightRvView.setLayoutManager(new LinearLayoutManager(getActivity() , LinearLayoutManager.VERTICAL, false));

        mMyLeftAdapter = new MyLeftAdapter(getActivity());
        leftRvView.setAdapter(mMyLeftAdapter);
        // The adapters get zoneId as it stands at view creation; a later setZoneId changes
        // requests and the header but not the adapters.
        mMyLeftAdapter.setZoneId(zoneId);

        mMyRightAdapter = new MyRightAdapter(getActivity());
        rightRvView.setAdapter(mMyRightAdapter);
        mMyRightAdapter.setZoneId(zoneId);

        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Work runs only on becoming visible, and each show requests the left list again; its
        // success handler resets the selection to row 0.
        if (!hidden) {
            StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
            // Light status-bar mode needs API 23; older versions color the header with
            // colorPrimary and white text instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏黑色字体
                StatusBarUtil.setLightMode(getActivity());
            } else {
                tvTypeTop.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvTypeTop.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));

            }
            // Zone "1" sets the header color after the version branch, so it takes effect on any
            // API level.
            if (TextUtils.equals(zoneId,"1")) {
                tvTypeTop.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color63d017));
                tvTypeTop.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
            }
            mLeftPresenter.leftDatas(getActivity(),zoneId);


        }
    }

    @Override
    public void onLeftSuccess(List<LeftBean1.FirstTbCategorysBean> dataBeans) {
        mDataBeans = dataBeans;
        // changeSelected runs before update; if the selection is already 0 it does nothing, and
        // update then redraws the rows with the new data.
        mMyLeftAdapter.changeSelected(0);
        mMyLeftAdapter.update(mDataBeans);
        // The right pane is requested only when there is a first row; for a null or empty result
        // it keeps its previous groups.
        if (mDataBeans != null && !mDataBeans.isEmpty()) {
            mRightPresenter.rightDatas(getActivity(),zoneId,mDataBeans.get(0).getCateGorysId());
        }

    }

    @Override
    public void onLeftFailed(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRightSuccess(List<ErJiFeiLeiBean1.TbCategorysListBean> list) {
        mDataBeanList = list;
        mMyRightAdapter.update(mDataBeanList);
        // The left tap handler is installed only after a right-pane success, so taps before that
        // are ignored; each later success replaces it with an equal handler.
        mMyLeftAdapter.setLeftCheckListener(new MyLeftAdapter.LeftCheckListener() {
            @Override
            public void onItemClick(int position) {
                for (int i =0 ; i<mDataBeans.size();i++){
                    mDataBeans.get(i).setClick(true);
                    mCid = mDataBeans.get(position).getCateGorysId();
                    mRightPresenter.rightDatas(getActivity(),zoneId,mCid);
                }


                // The highlight moves at once, before the right-pane reply arrives.
                mMyLeftAdapter.changeSelected(position);

            }
        });
    }

    @Override
    public void onRightFailed(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLeftPresenter.datechView();
        mRightPresenter.datechView();
    }
    /**
     * Stores the id for later requests and header coloring; the adapters pick it up only if this
     * runs before onCreateView.
     */
    public  void setZoneId(String zoneId){
        this.zoneId = zoneId;
    }
}
