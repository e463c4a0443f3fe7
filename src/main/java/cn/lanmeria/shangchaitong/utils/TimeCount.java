/*
 * Runs a resend countdown on a TextView. Each tick shows the remaining whole seconds and turns
 * clicking off. When the timer finishes, the send label comes back and the view is clickable
 * again. The caller creates the timer with its total time and tick interval, then starts it.
 */
package cn.lanmeria.shangchaitong.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.lanmeria.shangchaitong.R;

public class TimeCount extends CountDownTimer {
    private TextView button;
    private Context context;

    public TimeCount(Context context, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left shows as 59.
        String time = (millisUntilFinished / 1000) + "秒后重发";
        setButtonInfo(time, false);
    }

    @Override
    public void onFinish() {
        setButtonInfo("发送验证码", true);
    }

    /**
     * Both states set the same colour resource, so only the text and clickability differ between
     * ticking and finished.
     */
    private void setButtonInfo(String content, boolean isClick) {
        button.setText(content);
        button.setTextColor(ContextCompat.getColor(context, R.color.color0195ff));
        button.setClickable(isClick);
    }
}
