/*
 * Second registration step, where the user enters company details. A RqRegister arrives in the
 * intent extra "rqRegister", or is created empty, and addData copies its values into the form.
 * next() validates the form, writes it back into the object and starts RegisterSelectActivity;
 * back() hands the same object to RegisterActivity. Both exits finish this screen, so the request
 * object travels forward inside intents rather than through the back stack.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.RqRegister;

import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

/**
 * 注册第二步:填写企业资料,写入传来的 RqRegister 后交给 RegisterSelectActivity 选择客服
 */
public class RegisterCompanyActivity extends BaseActivity {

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
    /**
     * The shared registration request. addData reads it and next writes it, so initData must set
     * it before either one runs.
     */
    private RqRegister rqRegister;

    @Override
    public void initView() {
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
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra yields a fresh request, so the form starts empty instead of failing on
        // null.
        rqRegister = (RqRegister) getIntent().getSerializableExtra("rqRegister");
        if (rqRegister == null) {
            rqRegister = new RqRegister();
        }
        // The title bar's left view and the system back key both call back(), so leaving this step
        // always passes the request to the first step.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void addData() {
        //从选择客服返回时带回已填的资料
        etCompanyName.setText(rqRegister.getUserCompanyName());
        // Industry id 0 means none has been chosen yet, and the spinner keeps its default. Id 3
        // moves the spinner to position 2, which is the inverse of what next() does.
        if (rqRegister.getIndustryId() > 0) {
            spIndustry.setSelection(rqRegister.getIndustryId() - 1);
        }
        etProvince.setText(rqRegister.getProvince());
        etCity.setText(rqRegister.getCity());
        etCounty.setText(rqRegister.getCounty());
        etCompanyAddr.setText(rqRegister.getUserCompanyAddr());
        etCompanyType.setText(rqRegister.getUserCompanyType());
        etCompanyCount.setText(rqRegister.getUserCompanyCount());
        etPosition.setText(rqRegister.getUserPosition());
        etEmail.setText(rqRegister.getUserEmail());
        etDocumentation.setText(rqRegister.getUserValidDocumentation());
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.register01));
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void next() {
        String companyName = TextsUtils.getTexts(etCompanyName);
        String province = TextsUtils.getTexts(etProvince);
        String city = TextsUtils.getTexts(etCity);
        String county = TextsUtils.getTexts(etCounty);
        // Only company name, province, city and county are checked. The other fields may be empty
        // and are stored as they are read.
        if (TextsUtils.isEmpty(companyName, province, city, county)) {
            Uiutils.showToast("数据不完整请检查！");
            return;
        }
        rqRegister.setUserCompanyName(companyName);
        //行业 id 从 1 起,与 R.array.industry 的顺序一致
        rqRegister.setIndustryId(spIndustry.getSelectedItemPosition() + 1);
        // The visible label is stored alongside the id. For example, position 1 gives id 2
        // together with whatever text the spinner shows at that position.
        rqRegister.setIndustryName(String.valueOf(spIndustry.getSelectedItem()));
        rqRegister.setProvince(province);
        rqRegister.setCity(city);
        rqRegister.setCounty(county);
        rqRegister.setUserCompanyAddr(TextsUtils.getTexts(etCompanyAddr));
        rqRegister.setUserCompanyType(TextsUtils.getTexts(etCompanyType));
        rqRegister.setUserCompanyCount(TextsUtils.getTexts(etCompanyCount));
        rqRegister.setUserPosition(TextsUtils.getTexts(etPosition));
        rqRegister.setUserEmail(TextsUtils.getTexts(etEmail));
        rqRegister.setUserValidDocumentation(TextsUtils.getTexts(etDocumentation));
        Intent intent = new Intent(this, RegisterSelectActivity.class);
        intent.putExtra("rqRegister", rqRegister);
        startActivity(intent);
        // Finishing keeps this step off the stack; the request is carried only in the intent
        // extra.
        finish();
    }

    /**
     * 返回第一步,带回手机号和密码
     */
    private void back() {
        // Passes the request as it was received or as the last next() left it. Values typed on
        // this screen since then are not copied into it first.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("rqRegister", rqRegister);
        startActivity(intent);
        finish();
    }
}
