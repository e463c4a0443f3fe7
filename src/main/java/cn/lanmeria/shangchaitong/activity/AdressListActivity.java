/*
 * Lists the user's saved delivery addresses and hands the chosen one back to the screen that
 * opened it. The list is fetched from the server in onResume, so it is refetched each time the
 * screen resumes, including after AdressNewActivity closes. The adapter reports row taps through
 * onClick(int) and edit/delete taps through click(View, int). Choosing a row copies its id, full
 * address, phone and receiver into the four result fields, then finishes with result code 98
 * carrying them as extras. Leaving by the title-bar back or the hardware back sends those same
 * extras only when the list is empty; otherwise it finishes without setting a result.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.adapter.AddressListAdapter;
import cn.lanmeria.shangchaitong.bean.ALLBean;
import cn.lanmeria.shangchaitong.bean.AddressListItemBean;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表
 */
public class AdressListActivity extends BaseActivity implements AddressListAdapter.OnItemClickListener, ILvItemClick {



    @BindView(R.id.dizhilist)
    RecyclerView dizhilist;
    @BindView(R.id.addadress)
    RelativeLayout addadress;



    /**
     * Rows currently shown. Each successful adgo response replaces the whole list, and deleteAddr
     * shrinks it. Its size decides whether leaving the screen returns a result.
     */
    private List<AddressListItemBean.UserAddressBean> data;
    private AddressListAdapter addressListAdapter;
    //    设置返回的地址id
    String addid = "0";
    //    设置返回的地址拼接数据
    String addall;
    //    电话
    String phone;
    //    收货人
    String person;
    /**
     * Read from the launching intent and passed on to AdressNewActivity, which applies the same
     * title-bar styling rule.
     */
    private String zoneId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_adress_list);
        // ButterKnife.bind must come after setContentView, so that the @BindView fields find their
        // views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        zoneId = getIntent().getStringExtra("zoneId");
        data = new ArrayList<>();
        addressListAdapter = new AddressListAdapter(this);
        dizhilist.setAdapter(addressListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dizhilist.setLayoutManager(layoutManager);
        // The activity is registered for both adapter callbacks: whole-row taps and button taps
        // inside a row.
        addressListAdapter.setOnItemClickListener(this);
        addressListAdapter.setLvItemClick(this);
        // Only the exact string "1" switches the title bar to the alternate colour and white back
        // icon. A null or missing zoneId keeps the default styling.
        if (TextUtils.equals(zoneId,"1")){
            llTop.setBackgroundColor(ContextCompat.getColor(this,R.color.color63d017));
            StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.color63d017),0);
            Drawable drawables= getResources().getDrawable(R.mipmap.iv_back_white);
            //这一步必须要做,否则不会显示.
            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawables, null, null, null);
            tvTitle.setTextColor(ContextCompat.getColor(this,R.color.colorWhite));

        }
    }

    @Override
    public void addData() {
        // The title-bar back follows the same rule as the hardware back in onKeyDown.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows, result 98 is sent. If nothing was ever chosen or deleted, addid is
                // "0" and the other three extras are null. If the last row was deleted, addid is
                // "0" and the others are empty strings.
                if (data.size() == 0) {
                    Intent intent = new Intent(AdressListActivity.this, InspectOrderActivity.class);
                    System.out.println(addid + "===========setResultBack====================");
                    intent.putExtra("addid", addid);
                    intent.putExtra("addall", addall);
                    intent.putExtra("phone", phone);
                    intent.putExtra("person", person);
                    setResult(98, intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and false is returned, so super.onKeyDown is not reached
        // for it. Every other key falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (data.size() == 0) {
                Intent intent = new Intent(AdressListActivity.this, InspectOrderActivity.class);
                System.out.println(addid + "===========setResultBack====================");
                intent.putExtra("addid", addid);
                intent.putExtra("addall", addall);
                intent.putExtra("phone", phone);
                intent.putExtra("person", person);
                setResult(98, intent);
                finish();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData picks up adds and edits made in AdressNewActivity
        // whenever this screen comes back to the foreground.
        adgo();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.select_addr_good));
    }


    @OnClick({R.id.addadress})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addadress:
                // No "addr" extra is sent, so AdressNewActivity runs in add mode.
                Intent intent = new Intent(AdressListActivity.this, AdressNewActivity.class);
                intent.putExtra("zoneId",zoneId);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onClick(int posoition) {
        // A whole-row tap selects that address and closes the screen.
        setResultBack(posoition);
    }

    @Override
    public void click(View view, int position) {
        // Button taps are ignored while the list is empty.
        if (data != null && data.size() > 0) {
            switch (view.getId()) {
                case R.id.adbianji://跳转编辑页
                    Intent intent = new Intent(AdressListActivity.this, AdressNewActivity.class);
                    AddressListItemBean.UserAddressBean userAddressBean = data.get(position);
                    intent.putExtra("zoneId",zoneId);
                    // Passing the row bean puts AdressNewActivity into modify mode and pre-fills
                    // its form.
                    intent.putExtra("addr",userAddressBean);
                    startActivity(intent);

                    break;
                case R.id.adshanchu://删除

                    deleteAddr(position);

                    break;
            }
        }
    }

    /**
     * 删除地址
     * @param position
     */
    private void deleteAddr(final int position) {
        // The id is read before the request so it can be sent to the server.
        int addressId = data.get(position).getAddressId();


        boolean isTrue = TextsUtils.isEmptyRequest(this, addressId + "");
        if (isTrue) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("addressId", addressId);
        HttpUtils.postParams(this, "/appaddress/deleteAddress", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String t) {
                ALLBean allBean = JsonParseUtil.jsonToBeen(t, ALLBean.class);
                // On code 1 the row is removed locally instead of refetching the list. Any other
                // code leaves the list unchanged.
                if (allBean.getCode() == 1) {

                    data.remove(position);
                    // Deleting the last address resets the result fields. For example, after
                    // removing the only row, backing out returns addid "0" with empty address,
                    // phone and receiver.
                    if (data.size() == 0){
                        addid = "0";
                        addall = "";
                        phone = "";
                        person = "";
                    }
                    // The shortened list is handed to the adapter, including when it is now empty.
                    addressListAdapter.setCompanyBeans(data);

                }
            }
        });
    }

    private void adgo() {
        HttpParams params = new HttpParams();
        // Posts an empty parameter set.
        HttpUtils.postParams(this, "/appaddress/showAdderss", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String t) {
                AddressListItemBean addressListBean = JsonParseUtil.jsonToBeen(t, AddressListItemBean.class);
                // A code other than 1 leaves both data and the adapter as they were.
                if (addressListBean.getCode() == 1) {
                    // data is replaced by whatever the server returned (no field counts as an
                    // empty list). The adapter is refreshed only for a non-empty list.
                    data = addressListBean.getUserAddress() == null ? new ArrayList<AddressListItemBean.UserAddressBean>() : addressListBean.getUserAddress();
                    if (data != null && data.size() > 0) {
                        addressListAdapter.setCompanyBeans(data);
                    }
                }
            }
        });
    }

    /**
     * 关闭当前activity并返回数据
     * @param posoition
     */
    private void setResultBack(int posoition) {
        // The row's id is turned into a string for the "addid" extra; for example, id 57 becomes
        // "57". These fields are the same ones the back handlers export.
        if (data != null && data.size() > 0) {
            addid = "" + data.get(posoition).getAddressId();
            addall = data.get(posoition).getAddressFull();
            phone = data.get(posoition).getReceiverPhone();
            person = data.get(posoition).getReceiverPerson();
            Intent intent = new Intent(AdressListActivity.this, InspectOrderActivity.class);
            System.out.println(addid + "===========setResultBack====================");
            intent.putExtra("addid", addid);
            intent.putExtra("addall", addall);
            intent.putExtra("phone", phone);
            intent.putExtra("person", person);
            // Result code 98 is the same code the empty-list back path uses.
            setResult(98, intent);
            finish();
        }
    }


}
