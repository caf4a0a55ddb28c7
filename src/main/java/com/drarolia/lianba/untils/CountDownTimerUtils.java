package com.drarolia.lianba.untils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Resend-code countdown on a button: shows the seconds left and keeps it unclickable, then offers
 * "重发验证码" again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Rounded up, so a 60 s countdown starts at 60s
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重发验证码");
        mTextView.setClickable(true);
    }
}
