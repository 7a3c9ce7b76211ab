/*
 * Uploads payment vouchers for an order paid offline. onCreate picks the title from the
 * "isBalance" extra, sets up a four-column image grid holding only an add-image item, and asks the
 * presenter for the payee account shown at the top. Images picked in the selector return through
 * onActivityResult and go to the presenter for upload, and each uploaded URL is added to the
 * adapter. The submit button sends the collected URLs, the order id and the remark, and
 * uploadVoucherSuccess closes the screen.
 */
package com.xl.buildingmaterials.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.PayeeAccountBean;
import com.xl.buildingmaterials.bean.UploadImageBean;
import com.xl.buildingmaterials.cart.presenter.OfflinePayContract;
import com.xl.buildingmaterials.cart.presenter.OfflinePayModel;
import com.xl.buildingmaterials.cart.presenter.OfflinePayPresenter;
import com.xl.buildingmaterials.mine.adapter.UploadImageAdapter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.view.MyEditView;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下支付
 *
 */
public class OfflinePayActivity extends BaseActivity<OfflinePayContract.Presenter>
    implements OfflinePayContract.View {

  @BindView(R.id.mev_company_name)
  MyEditView mevCompanyName;
  @BindView(R.id.mev_bank_name)
  MyEditView mevBankName;
  @BindView(R.id.mev_company_account)
  MyEditView mevCompanyAccount;
  @BindView(R.id.et_remark)
  EditText etRemark;
  @BindView(R.id.recycle_view)
  RecyclerView recycleView;

  /**
   * Holds the uploaded images plus the add-image item, and supplies the image URLs at submit time.
   */
  private UploadImageAdapter mAdapter;

  @Override
  protected OfflinePayContract.Presenter createPresenter() {
    return new OfflinePayPresenter(this, new OfflinePayModel());
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_offline_pay;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Defaults to false when the extra is absent; true switches the title to the final-payment
    // voucher text.
    boolean isBalance = getIntent().getBooleanExtra("isBalance", false);
    setActivityTitle(isBalance ? "上传尾款凭证" : "上传付款凭证");

    mAdapter = new UploadImageAdapter(4,
        R.layout.item_to_upload_voucher_image,
        R.layout.item_upload_voucher_image_button);
    // Four cells per row.
    recycleView.setLayoutManager(new GridLayoutManager(this,4));
    recycleView.setAdapter(mAdapter);
    List<UploadImageBean> list = new ArrayList<>();
    // -1 marks the "add image" button item
    list.add(new UploadImageBean(-1));
    // The list starts with only the add-button placeholder, so the grid always offers a way to add
    // an image.
    mAdapter.replaceData(list);

    // The request is asynchronous; setAccountInfo fills the three fields when the answer arrives.
    mPresenter.getAccountInfo();
  }

  @Override
  public void setAccountInfo(PayeeAccountBean bean) {
    mevCompanyName.setText(bean.getCompany_name());
    mevBankName.setText(bean.getBank());
    mevCompanyAccount.setText(bean.getCompany_account());
  }

  @Override
  public void uploadImageSuccess(String url, LocalMedia localMedia) {
    mAdapter.addImage(url, localMedia);
  }

  @Override
  public void uploadVoucherSuccess(String msg) {
    ToastUtils.showShort(msg);
    onBackPressed();
  }

  @OnClick(R.id.bt_upload_voucher)
  public void onViewClicked() {
    // Reads the same extras again; "id" falls back to 0 when missing.
    boolean isBalance = getIntent().getBooleanExtra("isBalance", false);
    int orderId = getIntent().getIntExtra("id", 0);
    // Surrounding whitespace is stripped, and an empty remark is still passed on.
    String remark = etRemark.getText().toString().trim();
    // Whatever URLs the adapter currently holds are sent, which may be none.
    mPresenter.uploadVoucher(isBalance, mAdapter.getImagesUrl(), orderId, remark);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled selection is ignored.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case UploadImageAdapter.REQUEST_IMAGE:
          // Only the first selected item is uploaded, and get(0) throws if the result list is
          // empty.
          List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
          LocalMedia localMedia = list.get(0);
          mPresenter.uploadImage(localMedia);
          break;
      }
    }
  }

  /**
   * The caller decides whether this is the balance payment. The extra keys match those read in
   * onCreate and onViewClicked.
   */
  public static void start(Context mContext, int orderId, boolean isBalance) {
    Intent intent = new Intent(mContext, OfflinePayActivity.class);
    intent.putExtra("id", orderId);
    intent.putExtra("isBalance", isBalance);
    AppUtils.startActivity(intent);
  }
}
