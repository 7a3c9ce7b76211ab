/*
 * Login screen offering phone-plus-SMS-code login and WeChat authorization. Button clicks go to
 * the presenter, which answers through sendSmsSuccess, loginSuccess and weChatLoginSuccess. The
 * WeChat path either logs in directly or opens the phone-binding screen when a third-party key
 * comes back. WeChat auth codes arrive either through the listener passed to the auth call or as a
 * UI message with id 4096, and both routes forward the code to the presenter. The message listener
 * is registered in onCreate and removed, together with any countdown, in onDestroy.
 */
package com.xl.buildingmaterials.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.jpay.wxpay.JLoginOrShare;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.ThirdLoginInfoModel;
import com.xl.buildingmaterials.bean.UserInfoBean;
import com.xl.buildingmaterials.main.presenter.LoginContract;
import com.xl.buildingmaterials.main.presenter.LoginModel;
import com.xl.buildingmaterials.main.presenter.LoginPresenter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.RxTimerUtil;

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View, UiMessageUtils.UiMessageCallback {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;


    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this, new LoginModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("登录");
        UiMessageUtils.getInstance().addListener(this);
    }

    @OnClick({R.id.tv_get_code, R.id.bt_login, R.id.tv_wechat_login, R.id.tv_register_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                //获取验证码
                mPresenter.sendSms(AppUtils.getText(etMobile));
                break;
            case R.id.bt_login:
                //登录
                mPresenter.login(AppUtils.getText(etMobile), AppUtils.getText(etCode));
                break;
            case R.id.tv_wechat_login:
                //微信登录
                JLoginOrShare.getInstance(this).pullUpWeChatAuth("YOUR_WECHAT_APP_ID", wxLoginListener);
                break;
            case R.id.tv_register_rule:
                RuleActivity.start(this, RuleActivity.REGISTRATION_AGREEMENT);
                break;
        }
    }


    /**
     * A successful authorization passes its code to the presenter; errors are only logged, and a
     * cancel does nothing.
     */
    private JLoginOrShare.WxLoginListener wxLoginListener = new JLoginOrShare.WxLoginListener() {
        @Override
        public void onAuthSuccess(String code) {
            mPresenter.weChatLogin(code);
        }

        @Override
        public void onLoginError(int errorCode, String msg) {
            LogUtils.e(msg);
        }

        @Override
        public void onLoginCancel() {

        }
    };

    @Override
    public void handleMessage(UiMessageUtils.UiMessage message) {
        //微信登录授权消息
        if (message.getId() == 4096) {
            // The message object must be non-null, since its toString() result is used as the
            // WeChat auth code.
            mPresenter.weChatLogin(message.getObject().toString());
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
    public void loginSuccess(UserInfoBean bean) {
        ToastUtils.showShort("登录成功");
        AppUtils.setLogin(true, bean);
        onBackPressed();
    }

    @Override
    public void weChatLoginSuccess(ThirdLoginInfoModel model) {
        // A null or empty model is ignored, and the screen stays open.
        if(ObjectUtils.isNotEmpty(model)){
            // With no thirdkey, the returned user info is stored as a direct login. With one, the
            // binding screen is started with that key so a phone number can be attached there.
            if(StringUtils.isEmpty(model.getThirdkey())){
                //直接登陆
                ToastUtils.showShort("登录成功");
                AppUtils.setLogin(true,model.getUserinfo());
            }else {
                //跳转到绑定手机页面
                BindMobileActivity.start(this,model.getThirdkey());
            }
            // This screen closes in both branches; in the binding case, the already-started
            // binding screen takes its place.
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxTimerUtil.cancel();
        // This removal matches the addListener in onCreate, so no further UI messages reach this
        // screen after it is destroyed.
        UiMessageUtils.getInstance().removeListener(this);
    }

}
