/*
 * Shows one text page, either the company introduction or one of three agreements, chosen by an
 * int extra. start puts the chosen constant under "type". onCreate maps that value to a title and
 * a server key and passes the key to the presenter. The answer comes back through setRuleInfo and
 * is rendered as rich text into mContent.
 */
package com.xl.buildingmaterials.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.CompanyInfoBean;
import com.xl.buildingmaterials.mine.presenter.RuleContract;
import com.xl.buildingmaterials.mine.presenter.RuleModel;
import com.xl.buildingmaterials.mine.presenter.RulePresenter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.zzhoujay.richtext.RichText;

public class RuleActivity extends BaseActivity<RuleContract.Presenter> implements RuleContract.View {

    @BindView(R.id.mContent)
    AppCompatTextView mContent;

    /**
     * The four page types are the consecutive ints 1 to 4, so 0 stays free as the default read in
     * onCreate.
     */
    public static final int COMPANY_INTRODUCE = 1;
    public static final int REGISTRATION_AGREEMENT = COMPANY_INTRODUCE + 1;
    public static final int SERVICE_AGREEMENT = REGISTRATION_AGREEMENT + 1;
    public static final int PRIVACY_AGREEMENT = SERVICE_AGREEMENT + 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_rule;
    }

    @Override
    protected RuleContract.Presenter createPresenter() {
        return new RulePresenter(this, new RuleModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, which matches no case, so no title is set and no request is
        // sent.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case COMPANY_INTRODUCE:
                setActivityTitle("公司介绍");
                mPresenter.getRuleInfo("introduce");
                break;
            case REGISTRATION_AGREEMENT:
                setActivityTitle("注册协议");
                mPresenter.getRuleInfo("register_agreement");
                break;
            case SERVICE_AGREEMENT:
                setActivityTitle("服务协议");
                mPresenter.getRuleInfo("service_agreement");
                break;
            case PRIVACY_AGREEMENT:
                setActivityTitle("隐私协议");
                mPresenter.getRuleInfo("privacy_agreement");
                break;
        }
    }

    /**
     * The context is used only to build the intent, and the launch itself goes through AppUtils.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RuleActivity.class);
        intent.putExtra("type", type);
        AppUtils.startActivity(intent);
    }

    @Override
    public void setRuleInfo(CompanyInfoBean companyInfoBean) {
        // The content string is parsed by RichText and rendered into the bound mContent view.
        RichText.from(companyInfoBean.getContent()).into(mContent);
    }

}
