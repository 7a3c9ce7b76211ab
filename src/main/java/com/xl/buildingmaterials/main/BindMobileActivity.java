/*
 * Links a phone number to a third-party account: the user requests an SMS code, then submits the
 * phone number, the code and the third-party key received through the launching intent. The
 * presenter calls back sendSmsSuccess to start a 60-second countdown on the code button, and
 * bindSuccess to store the login and close the screen. Any running countdown is cancelled when the
 * screen is destroyed.
 */
package com.xl.buildingmaterials.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.UserInfoBean;
import com.xl.buildingmaterials.main.presenter.BindMobileContract;
import com.xl.buildingmaterials.main.presenter.BindMobileModel;
import com.xl.buildingmaterials.main.presenter.BindMobilePresenter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.RxTimerUtil;

public class BindMobileActivity extends BaseActivity<BindMobileContract.Presenter> implements BindMobileContract.View {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    protected int getContentView() {
        return R.layout.activity_bind;
    }

    @Override
    protected BindMobileContract.Presenter createPresenter() {
        return new BindMobilePresenter(this,new BindMobileModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("绑定");
    }

    @OnClick({R.id.tv_get_code, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                //获取验证码
                mPresenter.sendSms(AppUtils.getText(etMobile));
                break;
            case R.id.bt_login:
                //绑定并登录
                mPresenter.bindMobile(AppUtils.getText(etMobile),
                        AppUtils.getText(etCode),getIntent().getStringExtra("thirdKey"));
                break;
        }
    }

    @Override
    public void sendSmsSuccess() {
        ToastUtils.showShort("验证码发送成功");
        //计时功能
        RxTimerUtil.interval(0, 1000, l -> {
            if (l < 60) {
                tvGetCode.setText(String.format("%sS", (60 - l)));
                tvGetCode.setEnabled(false);
            } else {
                RxTimerUtil.cancel();
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        });
    }

    @Override
    public void bindSuccess(UserInfoBean bean) {
        ToastUtils.showShort("绑定成功，已为您自动登录");
        AppUtils.setLogin(true,bean);
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxTimerUtil.cancel();
    }

    /**
     * Stores thirdKey in the intent under the same key that is read back when the bind button is
     * pressed.
     */
    public static void start(Context context, String thirdKey){
        Intent intent = new Intent(context,BindMobileActivity.class);
        intent.putExtra("thirdKey",thirdKey);
        AppUtils.startActivity(intent);
    }
}
