/*
 * Builds the profile tab: a header with avatar, name and mobile, coupon and collection counts,
 * order-status badges, and entries that open other screens. User data is requested from the
 * presenter on each resume and each pull-to-refresh, but only while logged in. The answer arrives
 * in setUserInfo, which stores it through AppUtils.setLogin and then fills the header from
 * AppUtils. Clicks on all the listed ids go through one handler that maps each id to a screen or
 * action.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseFragment;
import com.xl.buildingmaterials.bean.UserInfoBean;
import com.xl.buildingmaterials.cart.AddressListActivity;
import com.xl.buildingmaterials.main.RuleActivity;
import com.xl.buildingmaterials.mine.presenter.MineContract;
import com.xl.buildingmaterials.mine.presenter.MineModel;
import com.xl.buildingmaterials.mine.presenter.MinePresenter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.CustomServiceUtils;
import com.xl.buildingmaterials.utils.GlideUtils;

public class MineFragment extends BaseFragment<MineContract.Presenter> implements MineContract.View, OnRefreshListener {

    /**
     * Handed to ImmersionBar as the title bar view in onResume.
     */
    @BindView(R.id.mStatusView)
    View mStatusView;

    @BindView(R.id.iv_header)
    ImageView ivHeader;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_ticket_number)
    TextView tvTicketNumber;

    @BindView(R.id.tv_collection_number)
    TextView tvCollectionNumber;

    @BindView(R.id.mWaitPayNum)
    AppCompatTextView mWaitPayNum;

    @BindView(R.id.mWaitSendNum)
    AppCompatTextView mWaitSendNum;

    @BindView(R.id.mWaitReceivedNum)
    AppCompatTextView mWaitReceivedNum;

    @BindView(R.id.mMessageNum)
    AppCompatTextView mMessageNum;

    @BindView(R.id.mCompleteNum)
    AppCompatTextView mCompleteNum;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    @Override
    protected void initView(View view) {
        // Only a refresh listener is set and nothing here starts a load; the first user-info
        // request comes from onResume.
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected MineContract.Presenter createPresenter() {
        return new MinePresenter(this, new MineModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling is re-applied on each resume: light status bar font, with mStatusView
        // as the title bar.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .titleBar(mStatusView)
                .flymeOSStatusBarFontColor(R.color.white).init();
        // When logged out, no request is made, so the header keeps whatever it showed before.
        if (AppUtils.isLogin()){
            mPresenter.getUserInfo();
        }
    }


    @OnClick({R.id.cl_collection, R.id.cl_ticket,
            R.id.tv_order_to_pay, R.id.tv_order_to_send, R.id.tv_order_to_receive, R.id.tv_order_complete, R.id.tv_more_order,
            R.id.tv_share_friend, R.id.tv_message_prompt,
            R.id.tv_privacy_rule, R.id.tv_service_rule, R.id.tv_my_address, R.id.tv_open_invoice,
            R.id.tv_help_center, R.id.tv_custom_service, R.id.tv_company_info, R.id.view_setting, R.id.tv_user_name, R.id.iv_header,R.id.tv_mobile})
    public void onViewClicked(View view) {
        // Several ids share a branch: the to-pay row and more-orders both open the order list at
        // 0, and the avatar, name, mobile and settings view all open SettingActivity.
        switch (view.getId()) {
            case R.id.cl_collection:
                AppUtils.startActivity(MyCollectionActivity.class);
                break;
            case R.id.cl_ticket:
                AppUtils.startActivity(MyCouponActivity.class);
                break;
            case R.id.tv_order_to_pay:
            case R.id.tv_more_order:
                // The int sets the order list's starting position: 0 for to-pay and more-orders, 1
                // for to-send, 2 for to-receive and 3 for complete.
                OrderListActivity.start(getContext(), 0);
                break;
            case R.id.tv_order_to_send:
                OrderListActivity.start(getContext(), 1);
                break;
            case R.id.tv_order_to_receive:
                OrderListActivity.start(getContext(), 2);
                break;
            case R.id.tv_order_complete:
                OrderListActivity.start(getContext(), 3);
                break;
            case R.id.tv_share_friend:
                AppUtils.startActivity(ShareFriendActivity.class);
                break;
            case R.id.tv_message_prompt:
                AppUtils.startActivity(MessagePromptActivity.class);
                break;
            case R.id.tv_privacy_rule:
                RuleActivity.start(getContext(), RuleActivity.PRIVACY_AGREEMENT);
                break;
            case R.id.tv_service_rule:
                RuleActivity.start(getContext(), RuleActivity.SERVICE_AGREEMENT);
                break;
            case R.id.tv_my_address:
                AppUtils.startActivity(AddressListActivity.class);
                break;
            case R.id.view_setting:
            case R.id.iv_header:
            case R.id.tv_user_name:
            case R.id.tv_mobile:
                AppUtils.startActivity(SettingActivity.class);
                break;
            case R.id.tv_open_invoice:
                AppUtils.startActivity(OpenInvoiceActivity.class);
                break;
            case R.id.tv_help_center:
                AppUtils.startActivity(HelpCenterActivity.class);
                break;
            case R.id.tv_custom_service:
                CustomServiceUtils.loadCustomService(getContext());
                break;
            case R.id.tv_company_info:
                RuleActivity.start(getContext(), RuleActivity.COMPANY_INTRODUCE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        // Refresh is finished first, whether the request came from a pull or from onResume.
        mSmartRefreshLayout.finishRefresh();
        // The bean is stored before the header is filled, because the avatar, name and mobile
        // below are read back from AppUtils rather than from the bean.
        AppUtils.setLogin(true, userInfoBean);
        GlideUtils.loadCircleImage(getContext(), AppUtils.getUAvatar(), ivHeader);
        tvUserName.setText(AppUtils.getUName());
        tvMobile.setText(AppUtils.getUMobile());
        // Formatting with "%s" turns the count into text whatever its numeric type, so 3 shows as
        // "3".
        tvTicketNumber.setText(String.format("%s", userInfoBean.getCoupons_num()));
        tvCollectionNumber.setText(String.format("%s", userInfoBean.getCollect_num()));
        // Each badge is hidden when its count is 0 and shown otherwise.
        mWaitPayNum.setVisibility(userInfoBean.getOrder_statistical().getS1() == 0 ? View.GONE : View.VISIBLE);
        mWaitSendNum.setVisibility(userInfoBean.getOrder_statistical().getS2() == 0 ? View.GONE : View.VISIBLE);
        mWaitReceivedNum.setVisibility(userInfoBean.getOrder_statistical().getS3() == 0 ? View.GONE : View.VISIBLE);
        mMessageNum.setVisibility(userInfoBean.getNotice_num() == 0 ? View.GONE : View.VISIBLE);
        // Badge text is capped: a count of 99 shows "99", while 100 or 150 shows "99+".
        mWaitPayNum.setText(userInfoBean.getOrder_statistical().getS1() <= 99 ? String.valueOf(userInfoBean.getOrder_statistical().getS1()) : "99+");
        mWaitSendNum.setText(userInfoBean.getOrder_statistical().getS2() <= 99 ? String.valueOf(userInfoBean.getOrder_statistical().getS2()) : "99+");
        mWaitReceivedNum.setText(userInfoBean.getOrder_statistical().getS3() <= 99 ? String.valueOf(userInfoBean.getOrder_statistical().getS3()) : "99+");
        mMessageNum.setText(userInfoBean.getNotice_num() <= 99 ? String.valueOf(userInfoBean.getNotice_num()) : "99+");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (AppUtils.isLogin()){
            mPresenter.getUserInfo();
        }else {
            // When logged out there is nothing to load, so the spinner is closed after a 1000 ms
            // delay instead of being left running.
            mSmartRefreshLayout.finishRefresh(1000);
        }
    }
}
