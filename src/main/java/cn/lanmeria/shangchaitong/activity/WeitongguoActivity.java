/*
 * Shows a fixed title and a single zaici button that sends the user to ComPanyregisterActivity.
 * There is nothing to load, so initData and addData stay empty.
 */
package cn.lanmeria.shangchaitong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

import com.norvivex.common.base.BaseActivity;

public class WeitongguoActivity extends BaseActivity {

    TextView zaici;
    @Override
    public void initView() {
        setContentView(R.layout.activity_weitongguo);
        zaici= (TextView) findViewById(R.id.zaici);
        zaici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), ComPanyregisterActivity.class));
                // Finishing takes this screen off the back stack, so pressing Back on the
                // registration form does not return here.
                finish();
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
        tv_title.setText("申请未通过");
    }


}
