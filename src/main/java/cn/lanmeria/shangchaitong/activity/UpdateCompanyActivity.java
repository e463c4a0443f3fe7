/*
 * A screen with a single action: tapping updatezhuanqu sends a GET to
 * /appuser/applyUpgradeZoneMember, the same request ZhuanQuResponseActivity sends. initData and
 * addData are left empty, and the title is set in setChangeTitle.
 */
package cn.lanmeria.shangchaitong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.ALLBean;

import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

public class UpdateCompanyActivity extends BaseActivity {

    TextView updatezhuanqu;
    @Override
    public void initView() {
        setContentView(R.layout.activity_update_company);
        updatezhuanqu = (TextView) findViewById(R.id.updatezhuanqu);
        updatezhuanqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhuanqu();
            }
        });

    }
    @Override
    public void initData() {

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tv_left, TextView tv_title, TextView tv_right, ImageView iv_right, ImageView iv_title) {
        // Fixed title text for the membership application screen.
        tv_title.setText("申请企业会员");

    }


    /**
     * The server's message is shown as a toast only when the code is 1. Any other code gives no
     * feedback on this screen.
     */
    private void zhuanqu() {
        //申请成为企业会员方法
        HttpUtils.useGet(this,"/appuser/applyUpgradeZoneMember", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                if(allBean.getCode()==1){
                    Uiutils.showToast(allBean.getMessage());
                }
            }
        });
    }



}
