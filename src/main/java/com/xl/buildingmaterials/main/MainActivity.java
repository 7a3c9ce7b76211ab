/*
 * Hosts the app's four tabs (home, category, cart and mine) as fragments in a ViewPager2 that a
 * bottom navigation bar drives, with a badge showing the cart count. The cart and mine tabs need a
 * login: without one, the login screen opens and the selection is pushed back to home. The cart
 * count is refreshed through the presenter on each onResume. A broadcast receiver registered in
 * onCreate lets other screens switch tabs after closing every other activity. Back must be pressed
 * twice within three seconds to exit the process.
 */
package com.xl.buildingmaterials.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.base.Viewpager2Adapter;
import com.xl.buildingmaterials.constant.AppConstant;
import com.xl.buildingmaterials.cart.ShoppingCartFragment;
import com.xl.buildingmaterials.category.CategoryFragment;
import com.xl.buildingmaterials.home.HomeFragment;
import com.xl.buildingmaterials.main.presenter.MainContract;
import com.xl.buildingmaterials.main.presenter.MainModel;
import com.xl.buildingmaterials.main.presenter.MainPresenter;
import com.xl.buildingmaterials.mine.MineFragment;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.RxTimerUtil;

public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.tv_shopping_cart_number)
    TextView tvShoppingCartNumber;

    private Viewpager2Adapter vpAdapter;
    private Handler mHandler = new Handler();
    private boolean isFirstBack = true;
    private MyReceiver myReceiver;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();//隐藏基类自带的toolbar

        vpAdapter = new Viewpager2Adapter(this);
        // Fragment order sets the page indices: home 0, category 1, cart 2, mine 3, matching the
        // setCurrentItem calls below.
        vpAdapter.addFragment(HomeFragment.class, CategoryFragment.class,
                ShoppingCartFragment.class, MineFragment.class);
        //不能手指划走
        viewPager2.setUserInputEnabled(false);
        //Viewpager2缓存fragment
        viewPager2.setOffscreenPageLimit(3);
        // Swiping is turned off and three offscreen pages are kept, so with four pages every
        // fragment stays alive and only the bottom bar switches tabs.
        viewPager2.setAdapter(vpAdapter);

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.main_home:
                    viewPager2.setCurrentItem(0, false);
                    break;
                case R.id.main_category:
                    viewPager2.setCurrentItem(1, false);
                    break;
                case R.id.main_shopping_cart:
                    if (AppUtils.isLogin()) {
                        viewPager2.setCurrentItem(2, false);
                    } else {
                        // The switch back to home is posted, so it runs after this listener
                        // returns true and the bar has marked the tapped item; the pager itself
                        // stays on its current page.
                        AppUtils.startActivity(LoginActivity.class);
                        //未登录，切回首页选项
                        mHandler.post(() -> bottomNavigationView.setSelectedItemId(R.id.main_home));
                    }
                    break;
                case R.id.main_mine:
                    if (AppUtils.isLogin()) {
                        viewPager2.setCurrentItem(3, false);
                    } else {
                        AppUtils.startActivity(LoginActivity.class);
                        //未登录，切回首页选项
                        mHandler.post(() -> bottomNavigationView.setSelectedItemId(R.id.main_home));
                    }
                    break;
            }
            // Returning true lets every tapped item show as selected; the login-gated items are
            // corrected by the posted reset.
            return true;
        });

        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstant.GO_TO_HOME_ACTION);
        filter.addAction(AppConstant.GO_TO_CATEGORY_ACTION);
        filter.addAction(AppConstant.GO_TO_SHOPPING_CART_ACTION);
        // The receiver stays registered for the activity's lifetime and is unregistered in
        // onDestroy.
        registerReceiver(myReceiver, filter);
    }

    @Override
    protected MainContract.Presenter createPresenter() {
        return new MainPresenter(this, new MainModel());
    }


    @Override
    protected void onResume() {
        super.onResume();
        getCartNumber();
    }

    /**
     * 获取购物车数量
     */
    public void getCartNumber() {
        mPresenter.getShoppingCartNumber();
    }

    @Override
    public void setShoppingCartNumber(int num) {
        // The badge hides at zero or below and caps its text, so 5 shows "5" and 120 shows "99+".
        tvShoppingCartNumber.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvShoppingCartNumber.setText(num > 99 ? "99+" : num + "");
    }

    @Override
    public void onBackPressed() {
        // The first press arms exit: a 3000 ms timer sets isFirstBack back to true. A second press
        // inside that window finishes every activity and kills the process.
        if (isFirstBack) {
            isFirstBack = false;
            ToastUtils.showShort("再按一次返回键退出");
            RxTimerUtil.timer(3000, l -> isFirstBack = true);
        } else {
            //退出程序
            ActivityUtils.finishAllActivities();
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a started activity returns to the home page and reselects the home
        // tab; other results leave the tabs as they are.
        if (resultCode == RESULT_OK) {
            viewPager2.setCurrentItem(0, false);
            //切回首页选项
            mHandler.post(() -> bottomNavigationView.setSelectedItemId(R.id.main_home));
        }
    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Switching on a null action string would throw, so null intents and null actions are
            // dropped first.
            if (intent == null) {
                return;
            }
            if (intent.getAction() == null) {
                return;
            }
            // Each action first closes every activity except this one, then selects a tab.
            // Selecting runs the navigation listener above, so the cart action still goes through
            // the login check.
            switch (intent.getAction()) {
                case AppConstant.GO_TO_HOME_ACTION:
                    //去首页
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    bottomNavigationView.setSelectedItemId(R.id.main_home);
                    break;
                case AppConstant.GO_TO_CATEGORY_ACTION:
                    //去分类
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    bottomNavigationView.setSelectedItemId(R.id.main_category);
                    break;
                case AppConstant.GO_TO_SHOPPING_CART_ACTION:
                    //去购物车
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    bottomNavigationView.setSelectedItemId(R.id.main_shopping_cart);
                    break;
            }
        }
    }
}
