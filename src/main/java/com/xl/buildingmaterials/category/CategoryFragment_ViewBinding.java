/*
 * Looks up the four views that CategoryFragment uses in the given root view, assigns them to its
 * fields, and clears them again in unbind. findRequiredViewAsType throws if an id is absent or the
 * view has another type, so the layout must contain all four.
 */
package com.xl.buildingmaterials.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xl.buildingmaterials.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;

        target.categoryRecyclerview = Utils.findRequiredViewAsType(source, R.id.category_recyclerview, "field 'categoryRecyclerview'", RecyclerView.class);
        target.sectionRecyclerview = Utils.findRequiredViewAsType(source, R.id.section_recyclerview, "field 'sectionRecyclerview'", RecyclerView.class);
        target.tvFirstCategory = Utils.findRequiredViewAsType(source, R.id.tv_first_category, "field 'tvFirstCategory'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw, so the bindings can be released only
        // once; afterwards the fragment's view fields are null.
        this.target = null;

        target.categoryRecyclerview = null;
        target.sectionRecyclerview = null;
        target.tvFirstCategory = null;
        target.mSmartRefreshLayout = null;
    }
}
