/*
 * Edits one saved delivery address. onCreate fills the form from the AddressBean passed in the
 * launching Intent and seeds a SaveAddressRequest with that address's id and region ids. The city
 * field asks the presenter for area data, and setAreaData then shows a three-level picker whose
 * choice overwrites those ids. On submit the remaining form values are copied into the same
 * request and sent to the presenter, and saveSuccess closes the screen. The request and the three
 * picker indices are state shared across these callbacks, so onCreate must run before any click or
 * picker result.
 */
package com.xl.buildingmaterials.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.AddressBean;
import com.xl.buildingmaterials.bean.AreaBean;
import com.xl.buildingmaterials.bean.PickerAreaBean;
import com.xl.buildingmaterials.bean.SaveAddressRequest;
import com.xl.buildingmaterials.cart.presenter.SaveAddressContract;
import com.xl.buildingmaterials.cart.presenter.SaveAddressModel;
import com.xl.buildingmaterials.cart.presenter.SaveAddressPresenter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.PickerViewUtils;
import com.xl.buildingmaterials.view.MyEditView;


/**
 * 修改地址
 *
 */
public class EditAddressActivity extends BaseActivity<SaveAddressContract.Presenter>
        implements SaveAddressContract.View {

    @BindView(R.id.mev_user_name)
    MyEditView mevUserName;
    @BindView(R.id.mev_mobile)
    MyEditView mevMobile;
    @BindView(R.id.mev_city)
    MyEditView mevCity;
    @BindView(R.id.mev_detail_address)
    MyEditView mevDetailAddress;
    @BindView(R.id.mev_default_address)
    MyEditView mevDefaultAddress;

    /**
     * Last chosen province, city and region indices. They start at 0 and are passed back to the
     * picker so it reopens on the previous choice.
     */
    private int mOptions1;
    private int mOptions2;
    private int mOptions3;
    /**
     * Built in onCreate and updated by the picker and by submit. If the user never opens the
     * picker, the original region ids are sent back unchanged.
     */
    private SaveAddressRequest mRequest;

    @Override
    protected SaveAddressContract.Presenter createPresenter() {
        return new SaveAddressPresenter(this, new SaveAddressModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("地址管理");
        // The "bean" extra must be present, as start() guarantees. Without it, or with a null
        // area, the getters below throw NullPointerException.
        AddressBean addressBean = (AddressBean) getIntent().getSerializableExtra("bean");
        mevUserName.setText(addressBean.getName());
        mevMobile.setText(addressBean.getPhone());
        // Province, city and region names are joined with no separator, the same format the picker
        // writes later.
        mevCity.setText(String.format("%s%s%s", addressBean.getArea().getProvince(), addressBean.getArea().getCity(), addressBean.getArea().getRegion()));
        mevDetailAddress.setText(addressBean.getDetail());
        // Only the integer 1 means default; any other value shows as not selected.
        mevDefaultAddress.setSelected(addressBean.getIs_default() == 1);

        mRequest = new SaveAddressRequest();
        mRequest.setAddressId(addressBean.getId());
        mRequest.setProvince_id(addressBean.getProvince_id());
        mRequest.setCity_id(addressBean.getCity_id());
        mRequest.setRegion_id(addressBean.getRegion_id());
    }

    @OnClick({R.id.mev_city, R.id.mev_default_address, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mev_city:
                // Nothing is shown here; the picker appears only when the presenter answers
                // through setAreaData.
                mPresenter.getAreaData();
                break;
            case R.id.mev_default_address:
                // Only the view's selected state changes; it is read back at submit time.
                mevDefaultAddress.setSelected(!mevDefaultAddress.isSelected());
                break;
            case R.id.bt_submit:
                mRequest.setName(mevUserName.getText());
                mRequest.setPhone(mevMobile.getText());
                mRequest.setDetail(mevDetailAddress.getText());
                // Maps the selected state back to 1 or 0, the same encoding read in onCreate.
                mRequest.setIs_default(mevDefaultAddress.isSelected() ? 1 : 0);
                mPresenter.saveAddress(mRequest);
                break;
        }
    }

    /**
     * Stores the bean as a Serializable extra under "bean", the key onCreate reads.
     */
    public static void start(Context mContext, AddressBean bean) {
        Intent intent = new Intent(mContext, EditAddressActivity.class);
        intent.putExtra("bean", bean);
        AppUtils.startActivity(intent);
    }

    @Override
    public void setAreaData(PickerAreaBean data) {
        // The stored indices preselect the previous choice in the picker.
        PickerViewUtils.showAddressPickerView(this, "请选择城市", data.getProvinceBeans(),
                data.getCityBeans(), data.getAreaBeans(), mOptions1, mOptions2, mOptions3,
                (options1, options2, options3, v1) -> {
                    mOptions1 = options1;
                    mOptions2 = options2;
                    mOptions3 = options3;

                    // Each index selects from the list nested under the previous choice. For
                    // example, options 2, 0, 3 picks province 2, that province's first city, and
                    // that city's fourth region.
                    AreaBean provinceBean = data.getProvinceBeans().get(options1);
                    mRequest.setProvince_id(provinceBean.getId());
                    AreaBean cityBean = provinceBean.getCity().get(options2);
                    mRequest.setCity_id(cityBean.getId());
                    AreaBean regionBean = cityBean.getArea().get(options3);
                    mRequest.setRegion_id(regionBean.getId());
                    mevCity.setText(provinceBean.getName() + cityBean.getName() + regionBean.getName());
                });
    }

    @Override
    public void saveSuccess() {
        ToastUtils.showShort("修改成功");
        // Returns to the previous screen after the toast.
        onBackPressed();
    }
}
