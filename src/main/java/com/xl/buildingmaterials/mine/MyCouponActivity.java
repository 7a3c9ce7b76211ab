/*
 * Shows the user's coupons in three tabs (unused, used, expired), each a CouponListFragment given
 * one status. The pages sit in a ViewPager tied to a sliding tab bar.
 */
package com.xl.buildingmaterials.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.base.BasePresenter;
import com.xl.buildingmaterials.base.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的优惠券");
        // Fragment status 1, 2 and 3 is both the server's tag and CouponListAdapter's item type:
        // unused, used, expired, in the order of the tab titles.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CouponListFragment.newInstance(1));
        fragments.add(CouponListFragment.newInstance(2));
        fragments.add(CouponListFragment.newInstance(3));
        // The activity's fragment manager owns the three fragments.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps all of them alive, so switching tabs does not
        // rebuild a list.
        viewPager.setOffscreenPageLimit(2);
        // The titles follow the order in which the fragments were added, so a new tab needs a
        // fragment and a title in the same position.
        tabLayout.setViewPager(viewPager, new String[]{"未使用", "已使用", "已过期"});
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the activity itself requests nothing and only hosts the tabs.
        return null;
    }

    @Override
    protected int getContentView() {
        // The layout must hold the tab_layout and viewPager ids that the @BindView fields name.
        return R.layout.activity_my_coupon;
    }
}
