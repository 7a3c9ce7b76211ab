/*
 * Connects the invoice activity's fields to views in a root view and routes three click targets to
 * its onViewClicked. Most views are only looked up and cast. The city field, submit button and
 * no-invoice button also get click listeners, and those views are kept so unbind can detach them.
 * unbind nulls every field and listener and refuses a second call.
 */
package com.xl.buildingmaterials.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.view.MyEditView;

public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  private InvoiceInfoActivity target;

  /**
   * This view is kept only so unbind can remove the click listener from the city field; submitView
   * and noInvoiceView serve the same purpose.
   */
  private View provinceView;

  private View submitView;

  private View noInvoiceView;

  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target) {
    // The one-argument form searches the activity's whole window, so its content view must be in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceInfoActivity_ViewBinding(final InvoiceInfoActivity target, View source) {
    this.target = target;

    // view is reused for each click target: it is found, cast into a field where there is one,
    // remembered, and then given a listener.
    View view;
    target.mInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.mInvoiceTitle, "field 'mInvoiceTitle'", MyEditView.class);
    target.mIdentify = Utils.findRequiredViewAsType(source, R.id.mIdentify, "field 'mIdentify'", MyEditView.class);
    target.mRegisterAddress = Utils.findRequiredViewAsType(source, R.id.mRegisterAddress, "field 'mRegisterAddress'", MyEditView.class);
    target.mRegisterMobile = Utils.findRequiredViewAsType(source, R.id.mRegisterMobile, "field 'mRegisterMobile'", MyEditView.class);
    target.mOpenAccount = Utils.findRequiredViewAsType(source, R.id.mOpenAccount, "field 'mOpenAccount'", MyEditView.class);
    target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.mBankAccount, "field 'mBankAccount'", MyEditView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", MyEditView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mMobile, "field 'mMobile'", MyEditView.class);
    // The city field is both a bound field and a click target, so it is found once and cast
    // separately, with a description naming both uses for the error message.
    view = Utils.findRequiredView(source, R.id.mProvince, "field 'mProvince' and method 'onViewClicked'");
    target.mProvince = Utils.castView(view, R.id.mProvince, "field 'mProvince'", MyEditView.class);
    provinceView = view;
    // DebouncingOnClickListener drops further taps until the main thread has run again, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", MyEditView.class);
    target.rbNormalInvoice = Utils.findRequiredViewAsType(source, R.id.rb_normal_invoice, "field 'rbNormalInvoice'", RadioButton.class);
    target.rbSpecialInvoice = Utils.findRequiredViewAsType(source, R.id.rb_special_invoice, "field 'rbSpecialInvoice'", RadioButton.class);
    target.rbPersonalInvoice = Utils.findRequiredViewAsType(source, R.id.rb_personal_invoice, "field 'rbPersonalInvoice'", RadioButton.class);
    target.rbCompanyInvoice = Utils.findRequiredViewAsType(source, R.id.rb_company_invoice, "field 'rbCompanyInvoice'", RadioButton.class);
    target.rbGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rb_goods_category, "field 'rbGoodsCategory'", RadioButton.class);
    target.rbGoodsDetails = Utils.findRequiredViewAsType(source, R.id.rb_goods_details, "field 'rbGoodsDetails'", RadioButton.class);
    target.groupInfo = Utils.findRequiredViewAsType(source, R.id.group_info, "field 'groupInfo'", Group.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.mEmail, "field 'mEmail'", MyEditView.class);
    target.radioGroupType = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'radioGroupType'", RadioGroup.class);
    target.radioGroupHeader = Utils.findRequiredViewAsType(source, R.id.radio_group_header, "field 'radioGroupHeader'", RadioGroup.class);
    target.radioGroupContent = Utils.findRequiredViewAsType(source, R.id.radio_group_content, "field 'radioGroupContent'", RadioGroup.class);
    // Submit and no-invoice have no field, only a method, so they are found without a cast.
    view = Utils.findRequiredView(source, R.id.mSubmit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNoInvoice, "method 'onViewClicked'");
    noInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are cleared, any later access to these views in the activity finds null rather
    // than a view.
    target.mInvoiceTitle = null;
    target.mIdentify = null;
    target.mRegisterAddress = null;
    target.mRegisterMobile = null;
    target.mOpenAccount = null;
    target.mBankAccount = null;
    target.mUserName = null;
    target.mMobile = null;
    target.mProvince = null;
    target.mAddress = null;
    target.rbNormalInvoice = null;
    target.rbSpecialInvoice = null;
    target.rbPersonalInvoice = null;
    target.rbCompanyInvoice = null;
    target.rbGoodsCategory = null;
    target.rbGoodsDetails = null;
    target.groupInfo = null;
    target.mEmail = null;
    target.radioGroupType = null;
    target.radioGroupHeader = null;
    target.radioGroupContent = null;

    // Detaching the listeners drops their references to the activity, which they hold through the
    // captured target.
    provinceView.setOnClickListener(null);
    provinceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    noInvoiceView.setOnClickListener(null);
    noInvoiceView = null;
  }
}
