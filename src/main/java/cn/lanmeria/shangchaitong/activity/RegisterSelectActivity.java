/*
 * Runs the last registration step. It lists customer-service admins for the chosen industry, lets
 * the user pick one, and submits every registration field gathered in the RqRegister from the
 * intent. addData fetches the list. The response restores an earlier choice from the stored admin
 * index, or selects the first entry. adid holds the chosen admin id, where 0 means none, and
 * submission is refused while it is 0. Going back returns to RegisterCompanyActivity with the
 * current RqRegister. A successful submission saves the returned user info and opens
 * RegisterSuccessActivity.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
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
import cn.lanmeria.shangchaitong.bean.KeFuListBean;
import cn.lanmeria.shangchaitong.bean.RqRegister;
import cn.lanmeria.shangchaitong.utils.OnItemClickLitener;

import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInforM;

import java.util.ArrayList;
import java.util.List;

public class RegisterSelectActivity extends BaseActivity implements OnItemClickLitener {


    @BindView(R.id.iv_register03)
    ImageView ivRegister03;
    @BindView(R.id.iv_register02)
    ImageView ivRegister02;
    @BindView(R.id.kefulist)
    RecyclerView kefulist;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Replaced by the server list in kefurequest. onItemClick indexes into it, so its positions
     * must match the list given to the adapter.
     */
    private List<KeFuListBean.AdminListBean> data;
    private KefuListAdapter kefuListAdapter;
    private RqRegister rqRegister;
    /**
     * The admin id of the current selection. 0 means nothing has been chosen, and the submit click
     * checks for it.
     */
    private int adid = 0;


    @Override
    public void initView() {
        setContentView(R.layout.activity_register_select);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        ivRegister03.setBackgroundResource(R.mipmap.iv_register01);
        ivRegister02.setBackgroundResource(R.mipmap.iv_register01);
        rqRegister = (RqRegister) getIntent().getSerializableExtra("rqRegister");

        // The title's left view and the system back button both call setReslts. Either way,
        // leaving this screen goes back to the company screen and keeps the gathered data.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReslts();
            }
        });

        data = new ArrayList<>();
        kefuListAdapter = new KefuListAdapter(this);
        kefulist.setAdapter(kefuListAdapter);
        //设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        kefulist.setLayoutManager(layoutManager);
        kefuListAdapter.setOnItemClickLitener(this);
    }

    @Override
    public void addData() {
        kefurequest();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.register01));
    }

    @OnClick(R.id.tv_register)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                //提交注册
                if (adid != 0) {
                    postRegister();
                } else {
                    Uiutils.showToast("没有选择客服！");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks are ignored until the list has loaded. Both the admin id and the list position
        // are kept, and the position lets a later visit reselect the same row.
        if (data != null && data.size() > 0) {
            kefuListAdapter.setSelection(position);
            adid = data.get(position).getAdminId();
            rqRegister.setAdminIndex(position);

        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onBackPressed() {
        setReslts();
    }


    private void postRegister() {

        // adid is copied into rqRegister only at submission. kefurequest reads
        // rqRegister.getAdminId() to decide whether an earlier choice should be restored.
        rqRegister.setAdminId(adid);
        HttpParams httpParams = new HttpParams();
        httpParams.put("userListPhone", rqRegister.getUserListPhone());
        httpParams.put("userListPassword", rqRegister.getUserListPassword());
        httpParams.put("userCompanyName", rqRegister.getUserCompanyName());
        httpParams.put("industryId", rqRegister.getIndustryId());
        httpParams.put("province", rqRegister.getProvince());
        httpParams.put("city", rqRegister.getCity());
        httpParams.put("county", rqRegister.getCounty());
        httpParams.put("userCompanyType", rqRegister.getUserCompanyType());
        httpParams.put("userCompanyCount", rqRegister.getUserCompanyCount());
        httpParams.put("userPosition", rqRegister.getUserPosition());
        httpParams.put("userEmail", rqRegister.getUserEmail());
        httpParams.put("userValidDocumentation", rqRegister.getUserValidDocumentation());
        httpParams.put("adminId", rqRegister.getAdminId());
        HttpUtils.postParams(this, "/appaddUser/saveUserRegisterInfo", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                Relogin relogin = JsonParseUtil.jsonToBeen(json, Relogin.class);
                // Only code 1 is handled. The returned user info is saved, then the success screen
                // opens and this one finishes.
                if (relogin.getCode() == 1) {
                    UserInforM.saveUserInfor(RegisterSelectActivity.this, relogin);
                    Intent in = new Intent(RegisterSelectActivity.this, RegisterSuccessActivity.class);
                    startActivity(in);
                    finish();
                }
            }
        });
    }


    /**
     * Posts the industry id saved in rqRegister and fills the adapter from the returned admin
     * list. An empty or missing list leaves adid at 0.
     */
    private void kefurequest() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("industryId", rqRegister.getIndustryId());
        HttpUtils.postParams(this, "/appuser/selectAllService", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                KeFuListBean bean = JsonParseUtil.jsonToBeen(json, KeFuListBean.class);
                if (bean.getCode() == 1) {
                    data = bean.getAdminList();
                    if (data != null && data.size() > 0) {
                        kefuListAdapter.setCompanyBeans(data);
                        if (rqRegister != null) {
                            // An earlier choice is restored only when an admin id was saved and
                            // the stored index is still inside the new list. For example, a stored
                            // index of 3 with a 3-item list falls back to the first entry.
                            if (rqRegister.getAdminId() != 0 && rqRegister.getAdminIndex() < data.size()) {
                                kefuListAdapter.setSelection(rqRegister.getAdminIndex());
                                adid = data.get(rqRegister.getAdminIndex()).getAdminId();

                            } else {
                                kefuListAdapter.setSelection(0);
                                adid = data.get(0).getAdminId();
                                rqRegister.setAdminIndex(0);

                            }
                        } else {
                            kefuListAdapter.setSelection(0);
                            adid = data.get(0).getAdminId();
                            rqRegister.setAdminIndex(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends rqRegister, including the list position chosen here, back to the company screen and
     * closes this one.
     */
    private void setReslts() {
        Intent intent = new Intent(this, RegisterCompanyActivity.class);
        intent.putExtra("rqRegister", rqRegister);
        startActivity(intent);
        finish();
    }

}
