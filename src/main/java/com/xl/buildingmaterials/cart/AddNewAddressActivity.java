/*
 * Form screen that builds a new address and saves it through the presenter. A tap on the city
 * field asks the presenter for area data, which comes back through setAreaData and opens a
 * three-level picker; the chosen province, city and region ids go into mRequest. A tap on save
 * copies name, phone, detail and the default flag into the same mRequest and sends it, and
 * saveSuccess leaves the screen. mRequest builds up state across both steps.
 */
package com.xl.buildingmaterials.cart;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.AreaBean;
import com.xl.buildingmaterials.bean.PickerAreaBean;
import com.xl.buildingmaterials.bean.SaveAddressRequest;
import com.xl.buildingmaterials.cart.presenter.SaveAddressContract;
import com.xl.buildingmaterials.cart.presenter.SaveAddressModel;
import com.xl.buildingmaterials.cart.presenter.SaveAddressPresenter;
import com.xl.buildingmaterials.utils.PickerViewUtils;
import com.xl.buildingmaterials.view.MyEditView;

/**
 * 添加地址活动
 */
public class AddNewAddressActivity extends BaseActivity<SaveAddressContract.Presenter> implements SaveAddressContract.View {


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

    private SaveAddressRequest mRequest;
    /**
     * Last picker selection, one index per level, all 0 before the first pick. They are passed
     * back into the picker when it opens again.
     */
    private int mOptions1;
    private int mOptions2;
    private int mOptions3;

    @Override
    protected SaveAddressContract.Presenter createPresenter() {
        return new SaveAddressPresenter(this, new SaveAddressModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_new_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("地址管理");
        // Created once for each activity instance, so ids picked earlier are kept and joined with
        // the form fields at save time.
        mRequest = new SaveAddressRequest();
    }

    @OnClick({R.id.mev_city, R.id.mev_default_address, R.id.bt_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mev_city:
                mPresenter.getAreaData();
                break;
            case R.id.mev_default_address:
                // The view's own selected state is the default-address flag; it is read back only
                // when saving.
                mevDefaultAddress.setSelected(!mevDefaultAddress.isSelected());
                break;
            case R.id.bt_add_address:
                mRequest.setName(mevUserName.getText());
                mRequest.setPhone(mevMobile.getText());
                mRequest.setDetail(mevDetailAddress.getText());
                // A selected toggle gives is_default 1 and an unselected one gives 0.
                mRequest.setIs_default(mevDefaultAddress.isSelected() ? 1 : 0);
                mPresenter.saveAddress(mRequest);
                break;
        }
    }

    @Override
    public void setAreaData(PickerAreaBean areaBean) {
        // Each call builds a new picker from the areaBean just received, so every tap on the city
        // field means a new request and a new picker.
        PickerViewUtils.showAddressPickerView(AddNewAddressActivity.this, "请选择城市", areaBean.getProvinceBeans(), areaBean.getCityBeans(), areaBean.getAreaBeans(), mOptions1, mOptions2, mOptions3, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置  记录下，便于在选中时候显示
            mOptions1 = options1;
            mOptions2 = options2;
            mOptions3 = options3;

            //  获取选中的地址实体类
            AreaBean provinceBean = areaBean.getProvinceBeans().get(options1);
            mRequest.setProvince_id(provinceBean.getId());
            AreaBean cityBean = provinceBean.getCity().get(options2);
            mRequest.setCity_id(cityBean.getId());
            AreaBean regionBean = cityBean.getArea().get(options3);
            mRequest.setRegion_id(regionBean.getId());
            // Names are joined with no separator, so "A", "B" and "C" display as "ABC".
            mevCity.setText(provinceBean.getName() + cityBean.getName() + regionBean.getName());
        });
    }

    @Override
    public void saveSuccess() {
        ToastUtils.showShort("添加成功");
        // When this screen was opened from AddressListActivity, that screen reloads its list in
        // onResume, so the new address appears there.
        onBackPressed();
    }
}
