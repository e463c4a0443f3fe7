/*
 * Collects company details for a logged-in user and posts them to the company-member application
 * endpoint. initView reuses the registration company layout, relabels its next button as submit
 * and wires it to submit. submit checks name, province, city and county, sends them with the
 * industry choice and the remaining fields, and closes the screen when the server answers with
 * code 1.
 */
package cn.lanmeria.shangchaitong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.ALLBean;

import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

/**
 * 企业资质认证:已登录的普通用户提交企业资料,提交后进入审核中
 */
public class ComPanyregisterActivity extends BaseActivity {

    /**
     * Views found once in initView and read only in submit.
     */
    private EditText etCompanyName;
    private Spinner spIndustry;
    private EditText etProvince;
    private EditText etCity;
    private EditText etCounty;
    private EditText etCompanyAddr;
    private EditText etCompanyType;
    private EditText etCompanyCount;
    private EditText etPosition;
    private EditText etEmail;
    private EditText etDocumentation;

    @Override
    public void initView() {
        //与注册的企业资料页同一布局
        setContentView(R.layout.activity_register_company);
        etCompanyName = (EditText) findViewById(R.id.et_company_name);
        spIndustry = (Spinner) findViewById(R.id.sp_industry);
        etProvince = (EditText) findViewById(R.id.et_province);
        etCity = (EditText) findViewById(R.id.et_city);
        etCounty = (EditText) findViewById(R.id.et_county);
        etCompanyAddr = (EditText) findViewById(R.id.et_company_addr);
        etCompanyType = (EditText) findViewById(R.id.et_company_type);
        etCompanyCount = (EditText) findViewById(R.id.et_company_count);
        etPosition = (EditText) findViewById(R.id.et_position);
        etEmail = (EditText) findViewById(R.id.et_email);
        etDocumentation = (EditText) findViewById(R.id.et_documentation);
        // The button id comes from the shared layout; only its label changes here.
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setText(getString(R.string.company_submit));
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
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
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.company_register));
    }

    private void submit() {
        String companyName = TextsUtils.getTexts(etCompanyName);
        String province = TextsUtils.getTexts(etProvince);
        String city = TextsUtils.getTexts(etCity);
        String county = TextsUtils.getTexts(etCounty);
        // The four values go to TextsUtils.isEmpty. When it reports empty, a toast is shown and no
        // request is made. The other seven fields are sent without any check.
        if (TextsUtils.isEmpty(companyName, province, city, county)) {
            Uiutils.showToast("数据不完整请检查！");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("userCompanyName", companyName);
        // The industry id is the spinner position plus one, so the first entry (position 0) sends
        // 1, the second sends 2, and so on.
        httpParams.put("industryId", spIndustry.getSelectedItemPosition() + 1);
        httpParams.put("province", province);
        httpParams.put("city", city);
        httpParams.put("county", county);
        httpParams.put("userCompanyAddr", TextsUtils.getTexts(etCompanyAddr));
        httpParams.put("userCompanyType", TextsUtils.getTexts(etCompanyType));
        httpParams.put("userCompanyCount", TextsUtils.getTexts(etCompanyCount));
        httpParams.put("userPosition", TextsUtils.getTexts(etPosition));
        httpParams.put("userEmail", TextsUtils.getTexts(etEmail));
        httpParams.put("userValidDocumentation", TextsUtils.getTexts(etDocumentation));
        HttpUtils.postParams(this, "/appuser/applyCompanyMember", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ALLBean allBean = JsonParseUtil.jsonToBeen(json, ALLBean.class);
                // On any other code the form stays open with its input kept, so the user can
                // submit again.
                if (allBean.getCode() == 1) {
                    //个人中心返回时会重新获取审核状态
                    Uiutils.showToast(allBean.getMessage());
                    finish();
                }
            }
        });
    }
}
