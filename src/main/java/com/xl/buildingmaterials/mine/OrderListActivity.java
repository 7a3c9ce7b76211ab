/*
 * Shows the user's orders as four tabbed pages, each an OrderListFragment, and opens on the tab
 * the caller chose. The screen has no presenter, so createPresenter returns null.
 */
package com.xl.buildingmaterials.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.ViewPagerAdapter;
import com.xl.buildingmaterials.utils.AppUtils;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的订单");
        ArrayList<Fragment> fragments = new ArrayList<>();
        int index = 0;
        // Post-increment makes the loop pass 1, 2, 3 and 4 to newInstance: the check compares 0 to
        // 3, but the value used is already incremented.
        while (index++<4){
            fragments.add(OrderListFragment.newInstance(index));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive once it has been created.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager,new String[]{"待付款","待发货","待收货","已完成"});
        // The index from start(...) is 0-based: 0 selects 待付款 and 3 selects 已完成. A missing extra
        // opens the first tab.
        tabLayout.setCurrentTab(getIntent().getIntExtra("index",0));
    }

    public static void start(Context context, int select) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("index", select);
        AppUtils.startActivity(intent);
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_list;
    }

}
