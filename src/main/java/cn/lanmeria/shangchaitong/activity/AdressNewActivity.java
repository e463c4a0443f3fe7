/*
 * Creates a new delivery address or edits an existing one. With an "addr" extra, the form is
 * pre-filled from that bean and saved to the modify endpoint with its addressId; without it, the
 * form saves to the add endpoint. The province/city/county tree is loaded from the city.json asset
 * into three parallel lists, which the SingleOptionsPicker indexes with select1..select3. On save,
 * region codes come from those picker indices, except when an existing address is edited without
 * reopening the picker; then the codes from the bean are kept. A response code of 1 closes the
 * screen.
 */
package cn.lanmeria.shangchaitong.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.AddressListItemBean;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.InputMethodUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.dialog.City;
import com.norvivex.common.wight.dialog.SingleOptionsPicker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增和修改地址
 */
public class AdressNewActivity extends BaseActivity {

    @BindView(R.id.et_shouhuoren)
    EditText etShouhuoren;
    @BindView(R.id.et_Mobile)
    EditText etMobile;
    @BindView(R.id.tv_city1)
    TextView tvCity1;
    @BindView(R.id.et_xiangxidizhi)
    EditText etXiangxidizhi;
    @BindView(R.id.morenrb)
    CheckBox morenrb;
    @BindView(R.id.btn_save)
    TextView btnSave;
    //    是否默认
    private int addresscode = 1;

    /**
     * Region codes posted on save. addData sets them from the bean, and goaddresss recomputes them
     * from the picker when needed.
     */
    private String provinceCodes;
    private String cityCodes;
    private String districtCodes;

    /**
     * These lists stay aligned by index: cityLists.get(p) holds the cities of provinceList.get(p),
     * and countyLists.get(p).get(c) holds the counties of city c. The picker and its listener
     * depend on this alignment.
     */
    private List<City.DataBean> provinceList = new ArrayList<>();
    private List<List<City.DataBean.CityListBean>> cityLists = new ArrayList<>();
    private List<List<List<City.DataBean.CityListBean.CountyListBean>>> countyLists = new ArrayList<>();
    /**
     * The last picker selection, starting at 0 (the first entry at each level). The picker reopens
     * on it.
     */
    private int select1;
    private int select2;
    private int select3;
    //    是否在选择器中重新选择了省市区
    private boolean citySelected;
    private AddressListItemBean.UserAddressBean addr;

    @Override
    public void initView() {
        setContentView(R.layout.activity_adress_new);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        String zoneId = getIntent().getStringExtra("zoneId");
        // A null addr means add mode; addData and goaddresss both branch on it.
        addr = (AddressListItemBean.UserAddressBean) getIntent().getSerializableExtra("addr");

        // Attaches the checkbox listener, so later toggles update addresscode.
        initviews();
        if (TextUtils.equals(zoneId,"1")){
            llTop.setBackgroundColor(ContextCompat.getColor(this,R.color.color63d017));
            StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.color63d017),0);
            Drawable drawables= getResources().getDrawable(R.mipmap.iv_back_white);
            //这一步必须要做,否则不会显示.
            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawables, null, null, null);
            tvTitle.setTextColor(ContextCompat.getColor(this,R.color.colorWhite));

            btnSave.setBackgroundResource(R.drawable.bt_select_radius_health);

        }
        // goaddresss indexes provinceList in add mode, so the tree must be loaded before a save.
        addCity();
    }

    @Override
    public void addData() {
        if (addr !=null){
            etShouhuoren.setText(addr.getReceiverPerson());
            etMobile.setText(addr.getReceiverPhone());
            String addressFull = addr.getAddressFull();
            String addressDtail = addr.getAddressDtail();
            if (!TextsUtils.isEmpty(addressFull,addressDtail)){
                // The region label is the part of addressFull before the first occurrence of
                // addressDtail. For example, full "ProvCityDistStreet 8" with detail "Street 8"
                // gives "ProvCityDist".
                String substring = addressFull.substring(0, addressFull.indexOf(addressDtail));
                tvCity1.setText(substring);
            }
            etXiangxidizhi.setText(addressDtail);
//        是否默认
            addresscode = addr.getAddressIsDefault();
            if (addresscode==1){
                morenrb.setChecked(true);
            }else {
                morenrb.setChecked(false);
            }

            // The values are converted to strings with + "". They are sent unchanged on save
            // unless the picker is used.
            provinceCodes = addr.getAddressProvince() + "";
            cityCodes = addr.getAddressCity() + "";
            districtCodes = addr.getAddressDistrict() + "";

        }
    }


    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.editex_addr));
    }
    @OnClick({R.id.tv_city1, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
//            点击确定获得地址是否选择
                if (TextsUtils.isEmpty(TextsUtils.getTexts(etShouhuoren), TextsUtils.getTexts(etMobile),TextsUtils.getTexts(tvCity1), TextsUtils.getTexts(etXiangxidizhi))) {
                    Uiutils.showToast("数据不完整");
                    return;
                }
                goaddresss();
                break;
//            省市区信息
            case R.id.tv_city1:
                // Opens at the previous selection. The callback builds the label by joining the
                // province, city and county names with no separator, and sets citySelected so that
                // goaddresss replaces the bean's codes.
                SingleOptionsPicker pvCustomOptions1 = new SingleOptionsPicker(this, select1, select2, select3, provinceList,cityLists, countyLists, new SingleOptionsPicker.OnPickerOptionsClickListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {
                        String result = provinceList.get(options1).getName() +
                                cityLists.get(options1).get(option2).getName() +
                                countyLists.get(options1).get(option2).get(option3).getName();
                        tvCity1.setText(result);
                        select1 = options1;
                        select2 = option2;
                        select3 = option3;
                        citySelected = true;
                    }
                });
                pvCustomOptions1.show();
                InputMethodUtils.hintKbTwo(this, tvCity1);
                break;

        }
    }

    private void initviews() {
//        是否默认
        morenrb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    addresscode = 1;
                } else {
                    addresscode = 0;
                }

            }
        });


    }



    /**
     * 确定新增或修改地址
     */
    private void goaddresss() {
        HttpParams params = new HttpParams();
        String url = "";
        if (addr!=null){
            // Modify mode also sends the existing addressId so the server updates that record.
            url = "/appaddress/addAdressModify";
            params.put("addressId",addr.getAddressId());
        }else {
            url = "/appaddress/addAdress";

        }
        // 修改地址且未重新选择省市区时沿用原有编码
        if (addr == null || citySelected) {
            // Reads the codes through provinceList's nested getters. These line up with the picker
            // indices because addCity copies the same elements into cityLists and countyLists.
            provinceCodes = provinceList.get(select1).getCode();
            cityCodes = provinceList.get(select1).getCityList().get(select2).getCode();
            districtCodes = provinceList.get(select1).getCityList().get(select2).getCountyList().get(select3).getCode();
        }
        params.put("receiverPhone", TextsUtils.getTexts(etMobile));
        params.put("receiverPerson", TextsUtils.getTexts(etShouhuoren));
        // Sends "1" when the checkbox is checked and "0" otherwise.
        params.put("addressIsDefault", addresscode + "");
        params.put("addressProvince", provinceCodes);
        params.put("addressCity", cityCodes); //市
        params.put("addressDistrict", districtCodes);      //区
        params.put("addressDtail", TextsUtils.getTexts(etXiangxidizhi));

        HttpUtils.postParams(this, url, true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String t) {
                final ALLBean allBean = JsonParseUtil.jsonToBeen(t, ALLBean.class);
                // Any other code keeps the form open, with the entered values intact.
                if (allBean.getCode() == 1) {
                    finish();//跳转回原界面
                }
            }
        });
    }

    private void addCity() {
        //读取json文件得到jsondata字符串
        StringBuilder jsonSB = new StringBuilder();
        // city.json is joined line by line without newlines, which leaves the JSON content
        // intact. The reader closes the asset stream when done.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("city.json")))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                jsonSB.append(line);
            }
        } catch (IOException e) {
            // If reading fails, whatever was read so far is still parsed below. An empty string
            // makes Gson return null, which leaves the lists empty.
            e.printStackTrace();
        }

        City cityData = new Gson().fromJson(jsonSB.toString(), City.class);
        if (cityData != null) {
            //先清空全部数据
            provinceList.clear();
            cityLists.clear();
            countyLists.clear();

            //重新添加到各自的list中
            for (int x = 0; x < cityData.getData().size(); x++) {

                List<City.DataBean.CityListBean> citys = cityData.getData().get(x).getCityList();

                List<City.DataBean.CityListBean> cityList = new ArrayList<>();
                List<List<City.DataBean.CityListBean.CountyListBean>> countylist = new ArrayList<>();
                // Each city's counties are copied into a fresh list. The picker lists therefore do
                // not share list objects with the parsed beans, although the bean elements
                // themselves are shared.
                for (int y = 0; y < citys.size(); y++) {
                    List<City.DataBean.CityListBean.CountyListBean> counturyList = new ArrayList<>();
                    List<City.DataBean.CityListBean.CountyListBean> countylists = citys.get(y).getCountyList();
                    for (int z = 0; z < countylists.size(); z++) {
                        counturyList.add(countylists.get(z));
                    }
                    countylist.add(counturyList);
                    cityList.add(citys.get(y));
                }
                // The three adds happen together for each province, so index x refers to the same
                // province in all three lists.
                countyLists.add(countylist);
                cityLists.add(cityList);
                provinceList.add(cityData.getData().get(x));
            }

        }

    }
}
