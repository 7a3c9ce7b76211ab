package com.xl.buildingmaterials.utils;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * Option pickers of the app.
 */
public class PickerViewUtils {

    /**
     * Three-level address picker (province, city, area), opened at the given positions. The
     * listener gets the chosen positions in the three lists.
     */
    public static <T> void showAddressPickerView(Activity activity, String title, List<T> options1Items,
                                                 List<List<T>> options2Items, List<List<List<T>>> options3Items,
                                                 int option1, int option2, int option3,
                                                 OnOptionsSelectListener listener) {
        OptionsPickerView<T> pickerView = new OptionsPickerBuilder(activity, listener)
                .setTitleText(title)
                .build();
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.setSelectOptions(option1, option2, option3);
        pickerView.show();
    }
}
