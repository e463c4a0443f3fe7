/*
 * Lets the user choose a service contact and save the choice. addData loads the list into the
 * adapter, and tapping a row highlights it and stores its adminId in adid. The confirm button
 * posts that id and closes the screen when the server answers with code 1. adid stays 0 until a
 * row is tapped, and confirming at 0 only shows a toast.
 */
package cn.lanmeria.shangchaitong.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.KefuListAdapter;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.KeFuListBean;
import cn.lanmeria.shangchaitong.utils.OnItemClickLitener;

import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceActivity extends BaseActivity implements OnItemClickLitener {


    @BindView(R.id.kefulist)
    RecyclerView kefulist;
    @BindView(R.id.kefuqueren)
    TextView kefuqueren;
    private KefuListAdapter kefuListAdapter;
    /**
     * Empty until the list request succeeds, then replaced by the response list. onItemClick reads
     * ids from it by position.
     */
    private List<KeFuListBean.AdminListBean> data;
    /**
     * adminId of the selected row; 0 means nothing is selected yet.
     */
    private int adid = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_ke_fu);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        data = new ArrayList<>();
        kefuListAdapter = new KefuListAdapter(this);
        kefulist.setAdapter(kefuListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        kefulist.setLayoutManager(layoutManager);
        kefuListAdapter.setOnItemClickLitener(this);

    }

    @Override
    public void addData() {
        kefurequest();
    }

    @OnClick({R.id.kefuqueren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kefuqueren:
                // Without a selection no request is sent; a toast asks the user to check the data
                // instead.
                if(adid!=0){
                    baocunkefu();
                }else {
                    Uiutils.showToast("数据不完整请检查！");
                }

                break;
        }
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.customer_select));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps made before the list has loaded are ignored.
        if(data!=null&&data.size()>0){
            kefuListAdapter.setSelection(position);
            adid = data.get(position).getAdminId();
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }


    private void kefurequest() {
        // This request sends no parameters.
        final HttpParams params = new HttpParams();
        HttpUtils.postParams(this, "/appuser/selectAllService", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                KeFuListBean keFuListBean = JsonParseUtil.jsonToBeen(json, KeFuListBean.class);
                if (keFuListBean.getCode() == 1) {
                    // Replaces the list outright; the adapter only receives it when it is
                    // non-empty.
                    data = keFuListBean.getAdminList();
                    if(data!=null&&data.size()>0){
                        kefuListAdapter.setCompanyBeans(data);
                    }
                }
            }
        });
    }

    private void baocunkefu() {
        final HttpParams params = new HttpParams();
        // The selected id is the only parameter sent.
        params.put("adminId",adid);
        HttpUtils.postParams(this, "/appuser/updateUserService", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                // On any other code the screen stays open and shows no message.
                if (allBean.getCode() == 1) {
                    SelectServiceActivity.this.finish();
                }
            }
        });
    }

}
