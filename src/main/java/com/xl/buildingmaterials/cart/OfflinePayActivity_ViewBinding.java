/*
 * Binds the offline-pay layout's views to OfflinePayActivity fields and forwards upload-button
 * clicks to onViewClicked. unbind clears the fields and the listener, and may run only once.
 */
package com.xl.buildingmaterials.cart;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.view.MyEditView;

/**
 * 线下支付
 *
 */
public class OfflinePayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OfflinePayActivity target;

  /**
   * The only reference kept to the upload button, so unbind can remove its listener.
   */
  private View btUploadVoucherView;

  public OfflinePayActivity_ViewBinding(OfflinePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflinePayActivity_ViewBinding(OfflinePayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.mevCompanyName = Utils.findRequiredViewAsType(source, R.id.mev_company_name, "field 'mevCompanyName'", MyEditView.class);
    target.mevBankName = Utils.findRequiredViewAsType(source, R.id.mev_bank_name, "field 'mevBankName'", MyEditView.class);
    target.mevCompanyAccount = Utils.findRequiredViewAsType(source, R.id.mev_company_account, "field 'mevCompanyAccount'", MyEditView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_upload_voucher, "method 'onViewClicked'");
    btUploadVoucherView = view;
    // The debouncing listener drops rapid repeat taps. It calls the no-argument onViewClicked
    // because the activity's handler takes no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OfflinePayActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mevCompanyName = null;
    target.mevBankName = null;
    target.mevCompanyAccount = null;
    target.etRemark = null;
    target.recycleView = null;

    // Detaching the listener stops clicks from reaching an activity whose fields are already
    // cleared.
    btUploadVoucherView.setOnClickListener(null);
    btUploadVoucherView = null;
  }
}
