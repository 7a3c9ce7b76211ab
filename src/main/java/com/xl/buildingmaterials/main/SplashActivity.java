/*
 * Launch screen that either forwards to MainActivity after a timer or, on the first launch, stops
 * at an agreement dialog. onCreate first drops a duplicate instance started on top of a running
 * task, then checks AppUtils' first-launch flag. The dialog's agree button clears that flag before
 * moving on. The dialog text holds two tappable titles that open RuleActivity on the service and
 * privacy agreements.
 */
package com.xl.buildingmaterials.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.RxTimerUtil;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen makes no requests.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        // If this activity isn't the root of its task, something of the app is already beneath it.
        // A launcher tap (MAIN with LAUNCHER), or a VIEW intent with DEFAULT or BROWSABLE, then
        // only finishes this copy, so the activity below shows again instead of a second start.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                } else if (intent.hasCategory(Intent.CATEGORY_DEFAULT) || intent.hasCategory(Intent.CATEGORY_BROWSABLE)) {
                    if (Intent.ACTION_VIEW.equals(action)) {
                        finish();
                        return;
                    }
                }
            }
        }
        if (AppUtils.isFirstLaunch()) {
            showUserAgreementDialog();
        } else {
            //定时转换activity
            RxTimerUtil.timer(1000, aLong ->
            {
                AppUtils.startActivity(MainActivity.class);
                finish();
            });
        }
    }

    private void showUserAgreementDialog() {
        // setCancelable(false) keeps the dialog up until one of its two buttons is pressed.
        CustomDialog.build(this, R.layout.dialog_rule, (dialog, view) ->
        {
            TextView mMessageContent = view.findViewById(R.id.mMessageContent);
            mMessageContent.setText(getUserAgreementContent(mMessageContent));
            view.findViewById(R.id.mSubmit).setOnClickListener(v -> {
                // The first-launch flag is cleared only on agreement, before MainActivity starts.
                AppUtils.setFirstLaunch(false);
                AppUtils.startActivity(MainActivity.class);
                dialog.doDismiss();
                // As after the timer, the splash leaves the back stack.
                finish();
            });
            view.findViewById(R.id.mClose).setOnClickListener(v -> {
                // Declining runs the normal back action and dismisses the dialog, leaving the
                // first-launch flag set.
                onBackPressed();
                dialog.doDismiss();
            });

        }).setCancelable(false).show();
    }

    private SpannableStringBuilder getUserAgreementContent(TextView textView) {
        // Each setClickSpan applies to the segment appended just before it, so only the two
        // bracketed titles are tappable.
        return SpanUtils.with(textView).append("在您使用筑材通前，请您认真阅读并了解").append("《服务协议》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RuleActivity.start(SplashActivity.this, RuleActivity.SERVICE_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link style, and then only the color is replaced with
                // c_0a76f5.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.c_0a76f5));
            }
        }).append("和").append("《隐私协议》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RuleActivity.start(SplashActivity.this, RuleActivity.PRIVACY_AGREEMENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.c_0a76f5));
            }
        }).append("，点击同意即表示您已阅读并同意全部条款。").create();
    }

}
