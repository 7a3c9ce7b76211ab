/*
 * Edits and submits invoice details: the invoice kind, header kind and content kind, the company
 * tax and bank fields, and the recipient's contact details and address. On open it wires two
 * radio-group listeners and asks the presenter for saved data, which comes back through
 * setInvoiceInfo and fills the form. Tapping the city field asks the presenter for area data,
 * which setAreaData shows in a three-level picker. Submit validates the form, builds an
 * InvoiceRequestBean and sends it. On success the activity returns a short summary to its caller
 * and closes, while the no-invoice button returns a flag instead.
 */
package com.xl.buildingmaterials.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.AreaBean;
import com.xl.buildingmaterials.bean.InvoiceInfoBean;
import com.xl.buildingmaterials.bean.InvoiceRequestBean;
import com.xl.buildingmaterials.bean.PickerAreaBean;
import com.xl.buildingmaterials.mine.presenter.InvoiceInfoContract;
import com.xl.buildingmaterials.mine.presenter.InvoiceInfoModel;
import com.xl.buildingmaterials.mine.presenter.InvoiceInfoPresenter;
import com.xl.buildingmaterials.utils.PickerViewUtils;
import com.xl.buildingmaterials.view.MyEditView;

/**
 * 发票信息
 */
public class InvoiceInfoActivity extends BaseActivity<InvoiceInfoContract.Presenter> implements InvoiceInfoContract.View {

    @BindView(R.id.mInvoiceTitle)
    MyEditView mInvoiceTitle;
    @BindView(R.id.mIdentify)
    MyEditView mIdentify;
    @BindView(R.id.mRegisterAddress)
    MyEditView mRegisterAddress;
    @BindView(R.id.mRegisterMobile)
    MyEditView mRegisterMobile;
    @BindView(R.id.mOpenAccount)
    MyEditView mOpenAccount;
    @BindView(R.id.mBankAccount)
    MyEditView mBankAccount;
    @BindView(R.id.mUserName)
    MyEditView mUserName;
    @BindView(R.id.mMobile)
    MyEditView mMobile;
    @BindView(R.id.mProvince)
    MyEditView mProvince;
    @BindView(R.id.mAddress)
    MyEditView mAddress;
    @BindView(R.id.rb_normal_invoice)
    RadioButton rbNormalInvoice;
    @BindView(R.id.rb_special_invoice)
    RadioButton rbSpecialInvoice;
    @BindView(R.id.rb_personal_invoice)
    RadioButton rbPersonalInvoice;
    @BindView(R.id.rb_company_invoice)
    RadioButton rbCompanyInvoice;
    @BindView(R.id.rb_goods_category)
    RadioButton rbGoodsCategory;
    @BindView(R.id.rb_goods_details)
    RadioButton rbGoodsDetails;
    @BindView(R.id.group_info)
    Group groupInfo;
    @BindView(R.id.mEmail)
    MyEditView mEmail;
    @BindView(R.id.radio_group_type)
    RadioGroup radioGroupType;
    @BindView(R.id.radio_group_header)
    RadioGroup radioGroupHeader;
    @BindView(R.id.radio_group_content)
    RadioGroup radioGroupContent;

    /**
     * These hold the indexes of the last province, city and area chosen in the picker. They start
     * at 0 and reopen the picker at the previous choice.
     */
    private int mOptions1;
    private int mOptions2;
    private int mOptions3;

    @Override
    protected InvoiceInfoPresenter createPresenter() {
        return new InvoiceInfoPresenter(this, new InvoiceInfoModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("发票信息");
        // A special invoice forces a company header and disables the personal option. Choosing
        // normal again only re-enables personal and leaves the header as it was.
        radioGroupType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_special_invoice) {
                rbCompanyInvoice.setChecked(true);
                rbPersonalInvoice.setEnabled(false);
            } else {
                rbPersonalInvoice.setEnabled(true);
            }
        });
        // The company-only fields sit in groupInfo, which is hidden for a personal header and
        // shown otherwise.
        radioGroupHeader.setOnCheckedChangeListener((group, checkedId) -> groupInfo.setVisibility(checkedId == R.id.rb_personal_invoice ? View.GONE : View.VISIBLE));
        // The listeners are set before the saved data is requested, so filling the form from the
        // response applies the same rules as a user tap.
        mPresenter.getInvoiceInfo();
    }

    @OnClick({R.id.mNoInvoice, R.id.mProvince, R.id.mSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mNoInvoice: {
                Intent intent = new Intent();
                // The bool extra tells the caller that the user chose no invoice, and no request
                // is sent.
                intent.putExtra("bool", true);
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
            }
            case R.id.mProvince: {
                // The picker appears only once the presenter delivers area data to setAreaData.
                mPresenter.getAreaData();
                break;
            }
            case R.id.mSubmit: {
                doSubmit();
                break;
            }
        }
    }

    private void doSubmit() {
        // Validation stops at the first empty field and shows a toast. The company tax and bank
        // fields are required only when the company header is checked.
        if (rbCompanyInvoice.isChecked()) {
            if (StringUtils.isEmpty(mInvoiceTitle.getText())) {
                ToastUtils.showShort("请输入发票抬头");
                return;
            }
            if (StringUtils.isEmpty(mIdentify.getText())) {
                ToastUtils.showShort("请输入纳税人识别号");
                return;
            }
            if (StringUtils.isEmpty(mRegisterAddress.getText())) {
                ToastUtils.showShort("请输入注册地址");
                return;
            }
            if (StringUtils.isEmpty(mRegisterMobile.getText())) {
                ToastUtils.showShort("请输入注册电话");
                return;
            }
            if (StringUtils.isEmpty(mOpenAccount.getText())) {
                ToastUtils.showShort("请输入开户行");
                return;
            }
            if (StringUtils.isEmpty(mBankAccount.getText())) {
                ToastUtils.showShort("请输入银行账号");
                return;
            }
        }
        if (StringUtils.isEmpty(mUserName.getText())) {
            ToastUtils.showShort("请输入收票人姓名");
            return;
        }
        if (StringUtils.isEmpty(mMobile.getText())) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        // mProvince holds the picker's province-city-area text, so this check fails until a city
        // is chosen or loaded.
        if (StringUtils.isEmpty(mProvince.getText())) {
            ToastUtils.showShort("请选择城市");
            return;
        }
        if (StringUtils.isEmpty(mAddress.getText())) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        if (StringUtils.isEmpty(mEmail.getText())) {
            ToastUtils.showShort("请输入邮箱地址");
            return;
        }
        InvoiceRequestBean bean = new InvoiceRequestBean();
        // Each kind is coded 1 for the first button of its group and 2 otherwise. For example,
        // special, company and goods details give type 2, rise_type 2 and content_type 2.
        bean.setType(rbNormalInvoice.isChecked() ? 1 : 2);
        bean.setRise_type(rbPersonalInvoice.isChecked() ? 1 : 2);
        bean.setContent_type(rbGoodsCategory.isChecked() ? 1 : 2);
        // With a personal header, the company fields are left unset on the request even if text
        // remains in the hidden inputs.
        if (rbCompanyInvoice.isChecked()) {
            bean.setRise(mInvoiceTitle.getText());
            bean.setIdentify(mIdentify.getText());
            bean.setRegistered_address(mRegisterAddress.getText());
            bean.setRegistered_mobile(mRegisterMobile.getText());
            bean.setOpen_account(mOpenAccount.getText());
            bean.setBank_account(mBankAccount.getText());
        }
        bean.setName(mUserName.getText());
        bean.setMobile(mMobile.getText());
        // The picked region text is sent as the address and the free-text street as the detail.
        bean.setAddress(mProvince.getText());
        bean.setDetail(mAddress.getText());
        bean.setEmail(mEmail.getText());
        mPresenter.submitInvoiceInfo(bean);
    }

    @Override
    public void setInvoiceInfo(InvoiceInfoBean bean) {
        // A null response leaves the form untouched.
        if (ObjectUtils.isNotEmpty(bean)) {
            // Code 2 checks the second button of each group and any other code the first.
            // Checking special also fires the listener that forces a company header.
            radioGroupType.check(bean.getType() == 2 ? R.id.rb_special_invoice : R.id.rb_normal_invoice);
            radioGroupHeader.check(bean.getRise_type() == 2 ? R.id.rb_company_invoice : R.id.rb_personal_invoice);
            radioGroupContent.check(bean.getContent_type() == 2 ? R.id.rb_goods_details : R.id.rb_goods_category);
            // The company fields are filled whatever the header, so switching to company later
            // shows the saved values.
            mInvoiceTitle.setText(bean.getRise());
            mIdentify.setText(bean.getIdentify());
            mRegisterAddress.setText(bean.getRegistered_address());
            mRegisterMobile.setText(bean.getRegistered_mobile());
            mOpenAccount.setText(bean.getOpen_account());
            mBankAccount.setText(bean.getBank_account());
            mUserName.setText(bean.getName());
            mMobile.setText(bean.getMobile());
            mProvince.setText(bean.getAddress());
            mAddress.setText(bean.getDetail());
            mEmail.setText(bean.getEmail());
        }
    }

    @Override
    public void setAreaData(PickerAreaBean bean) {
        // The picker opens at the remembered indexes. On confirm it stores the new ones and
        // resolves names through the nested lists: options1 into the provinces, options2 into that
        // province's cities, and options3 into that city's areas.
        PickerViewUtils.showAddressPickerView(this, "请选择城市", bean.getProvinceBeans(), bean.getCityBeans(), bean.getAreaBeans(), mOptions1, mOptions2, mOptions3, (options1, options2, options3, v) -> {
            mOptions1 = options1;
            mOptions2 = options2;
            mOptions3 = options3;
            AreaBean provinceBean = bean.getProvinceBeans().get(options1);
            AreaBean cityBean = provinceBean.getCity().get(options2);
            AreaBean areaBean = cityBean.getArea().get(options3);
            // For indexes 2, 0 and 5, the text is province 2's name, its city 0's name and that
            // city's area 5's name, joined by hyphens.
            mProvince.setText(String.format("%s-%s-%s", provinceBean.getName(), cityBean.getName(), areaBean.getName()));
        });
    }

    @Override
    public void submitInvoiceInfoSuccess() {
        ToastUtils.showShort("保存成功");
        Intent intent = new Intent();
        // The summary is read from the radio buttons at this moment; normal, company and goods
        // details give 普票-单位-商品明细.
        intent.putExtra("invoice", String.format("%s-%s-%s", rbNormalInvoice.isChecked() ? "普票" : "专票", rbPersonalInvoice.isChecked() ? "个人" : "单位", rbGoodsCategory.isChecked() ? "商品类别" : "商品明细"));
        setResult(RESULT_OK, intent);
        onBackPressed();
    }
}
