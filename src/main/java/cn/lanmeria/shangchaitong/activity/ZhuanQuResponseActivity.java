/*
 * Its zaici button sends a GET to /appuser/applyUpgradeZoneMember, the same request
 * UpdateCompanyActivity sends, and on success it toasts the server's message. Only the layout and
 * the title differ from that screen.
 */
package cn.lanmeria.shangchaitong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.ALLBean;

import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

public class ZhuanQuResponseActivity extends BaseActivity {

    TextView zaici;
    @Override
    public void initView() {
        setContentView(R.layout.activity_zhuan_qu_response);
        ButterKnife.bind(this);
        zaici = (TextView) findViewById(R.id.zaici);
        zaici.setOnClickListener(new View.OnClickListener() {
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
        // Fixed title text for this screen.
        tv_title.setText("健康权限");
    }


    /**
     * Feedback appears only for code 1, as the server's own message. Other codes leave the screen
     * unchanged with no toast, and each tap sends a new request.
     */
    private void zhuanqu() {
        //申请升级专区会员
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
