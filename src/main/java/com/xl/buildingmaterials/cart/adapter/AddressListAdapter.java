/*
 * Lists delivery addresses in two layouts, one for the default address and one for the rest,
 * picked per item by the item type its bean reports. Each row's edit button opens the edit screen
 * for that bean. Its delete button closes the swipe menu and hands the address id to
 * AddressListener. The row stays in the list until the host calls deleteItem.
 */
package com.xl.buildingmaterials.cart.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.AddressBean;
import com.xl.buildingmaterials.cart.EditAddressActivity;

public class AddressListAdapter extends BaseMultiItemQuickAdapter<AddressBean, BaseViewHolder>  {
    public static int TYPE_DEFAULT = 1;
    public static int TYPE_NORMAL = 2;
    private AddressListener mAddressListener;

    public AddressListAdapter(AddressListener addressListener) {
        mAddressListener = addressListener;
        // Item type 1 uses the default-address layout and type 2 the normal one.
        addItemType(TYPE_DEFAULT, R.layout.item_default_address);
        addItemType(TYPE_NORMAL, R.layout.item_normal_address);
        // Passes taps on the whole row container to the host's child-click listener.
        addChildClickViewIds(R.id.cl_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_user_name, item.getName())
                .setText(R.id.tv_mobile, item.getPhone())
                .setText(R.id.tv_address_info, String.format("%s %s %s %s", item.getArea().getProvince(), item.getArea().getCity(), item.getArea().getRegion(), item.getDetail()));

        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            EditAddressActivity.start(getContext(), item);
        });

        helper.getView(R.id.tv_delete_address).setOnClickListener(v -> {
            // Closes the swiped-open menu before reporting, so the row is back at rest whatever
            // the listener does next.
            SwipeMenuLayout swipeMenuLayout = helper.findView(R.id.swipe_menu_layout);
            swipeMenuLayout.quickClose();
            mAddressListener.onClickDelete(item.getId());
        });
    }

    /**
     * 删除item
     */
    public void deleteItem(int id) {
        // Removes only the first bean whose id matches and then stops; with no match the list is
        // left unchanged.
        for (AddressBean address : getData()) {
            if (address.getId() == id) {
                remove(address);
                break;
            }
        }
    }

    public interface AddressListener {
        void onClickDelete(int deliveryId);
    }
}
