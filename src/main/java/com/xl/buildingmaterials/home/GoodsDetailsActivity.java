/*
 * Shows one product's details: image banner, prices, sales, stock, a few reviews, a rich-text
 * description, the cart count and the favourite state. It also handles choosing SKUs, adding to
 * the cart, buying, favouriting, sharing to WeChat and opening customer service. The product id
 * comes from the "id" extra. onRefresh, run once at creation and again on each pull, asks the
 * presenter for the details and the cart count, and the presenter answers through the set*
 * callbacks. The loaded details are kept in mDetailsBean, which the SKU dialog, the review link
 * and sharing read, so each of them checks it first. The home and cart buttons only send broadcast
 * actions and leave the navigation to whatever receiver handles them.
 */
package com.xl.buildingmaterials.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jpay.wxpay.JLoginOrShare;
import com.kongzue.dialog.v3.ShareDialog;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.base.BaseActivity;
import com.xl.buildingmaterials.bean.GoodsDetailsBean;
import com.xl.buildingmaterials.bean.GoodsRequest;
import com.xl.buildingmaterials.bean.SkuBean;
import com.xl.buildingmaterials.cart.OrderConfirmActivity;
import com.xl.buildingmaterials.constant.AppConstant;
import com.xl.buildingmaterials.home.adapter.SimpleEvaluationAdapter;
import com.xl.buildingmaterials.home.presenter.GoodsDetailsContract;
import com.xl.buildingmaterials.home.presenter.GoodsDetailsModel;
import com.xl.buildingmaterials.home.presenter.GoodsDetailsPresenter;
import com.xl.buildingmaterials.utils.AppUtils;
import com.xl.buildingmaterials.utils.CustomServiceUtils;
import com.xl.buildingmaterials.utils.GlideUtils;
import com.xl.buildingmaterials.view.GoodsSkuDialog;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsContract.Presenter> implements GoodsDetailsContract.View, GoodsSkuDialog.SkuListener, OnRefreshListener {

    @BindView(R.id.convenientBanner)
    Banner convenientBanner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_evaluation_num)
    TextView tvEvaluationNum;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_rich_text)
    TextView tvRichText;
    @BindView(R.id.tv_shopping_cart_number)
    TextView tvShoppingCartNumber;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Last details received; null until the first load succeeds, then replaced on every refresh.
     */
    private GoodsDetailsBean mDetailsBean;
    private SimpleEvaluationAdapter evaluationAdapter;
    /**
     * Created on first use and reused afterwards, with this activity as its SkuListener.
     */
    private GoodsSkuDialog skuDialog;
    /**
     * Share errors are shown as a toast, while a cancelled share is silently ignored.
     */
    private JLoginOrShare.WxShareListener shareListener = new JLoginOrShare.WxShareListener() {
        @Override
        public void onShareError(int errorCode, String msg) {
            ToastUtils.showShort(msg);
        }

        @Override
        public void onShareCancel() {
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected GoodsDetailsContract.Presenter createPresenter() {
        return new GoodsDetailsPresenter(this, new GoodsDetailsModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("商品详情");
        evaluationAdapter = new SimpleEvaluationAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(evaluationAdapter);
        mSmartRefreshLayout.setOnRefreshListener(this);
        // The first load goes through the same path as a pull refresh.
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    public void setGoodsDetailsInfo(GoodsDetailsBean detailsBean) {
        // The refresh ends as soon as the details arrive, whatever happens to the cart count
        // request.
        mSmartRefreshLayout.finishRefresh();
        mDetailsBean = detailsBean;
        // The banner is set up only the first time, so later refreshes keep the first images even
        // if the details' image list changed.
        if (!convenientBanner.isStart()) {
            convenientBanner.setBannerStyle(2).setPages(detailsBean.getImages(), new ImageViewHolder()).setAutoPlay(true).start();
        }
        tvGoodsName.setText(detailsBean.getName());
        // The sale price is shown bare while the market price gets a ¥ prefix, e.g. 12.5 and ¥20.
        tvPrice.setText(String.format("%s", detailsBean.getSalesprice()));
        tvMarketPrice.setText(String.format("¥%s", detailsBean.getOriginal_price()));
        // The strike-through bit is added to the paint's flags, keeping anti-aliasing and the rest.
        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSales.setText(String.format("销量%s", detailsBean.getSales_num_text()));
        tvStock.setText(String.format("库存%s", detailsBean.getHousenum()));
        tvEvaluationNum.setText(String.format("商品评价(%s)", detailsBean.getComment_num()));
        // A null review list leaves the reviews already in the adapter in place.
        if (detailsBean.getComments() != null) {
            evaluationAdapter.replaceData(detailsBean.getComments());
        }
        RichText.from(detailsBean.getContent()).into(tvRichText);
        // The favourite button's selected state mirrors is_collect from the details.
        tvCollection.setSelected(detailsBean.isIs_collect());
    }

    @Override
    public void setCollectionResult() {
        // The state is flipped locally rather than re-read, so it stays right only while each
        // successful doCollection toggles the favourite once.
        tvCollection.setSelected(!tvCollection.isSelected());
    }

    @Override
    public void addShoppingCartSuccess() {
        ToastUtils.showShort("加入购物车成功");
        /*添加商品到购物车成功后，重新获取购物车数量*/
        mPresenter.getShoppingCartNumber();
    }

    @Override
    public void setShoppingCartNumber(int number) {
        // The badge is hidden at 0 or below, and counts above 99 show as "99+", e.g. 150 gives
        // "99+" and 7 gives "7".
        tvShoppingCartNumber.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        tvShoppingCartNumber.setText(number > 99 ? "99+" : number + "");
    }

    @OnClick({R.id.tv_select_sku, R.id.tv_evaluation_num, R.id.tv_home, R.id.tv_shopping_cart, R.id.tv_collection, R.id.tv_add_shopping_cart, R.id.tv_buy, R.id.mCustomService,R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Choosing a SKU needs no login, unlike buy and add to cart.
            case R.id.tv_select_sku:
                showSkuDialog();
                break;
            // Buy and add-to-cart open the same SKU dialog, and only after AppUtils.isAutoLogin
            // passes; the dialog's own button then leads to onClickBuy or onClickShoppingCart.
            case R.id.tv_buy:
            case R.id.tv_add_shopping_cart:
                if (AppUtils.isAutoLogin()) {
                    showSkuDialog();
                }
                break;
            case R.id.tv_evaluation_num:
                // Ignored until details load, because the review list needs the product id taken
                // from them.
                if (mDetailsBean != null) {
                    EvaluationListActivity.start(this, mDetailsBean.getId());
                }
                break;
            case R.id.tv_home:
                // This activity does not navigate itself; it only broadcasts the shared action
                // strings.
                sendBroadcast(new Intent(AppConstant.GO_TO_HOME_ACTION));
                break;
            case R.id.tv_shopping_cart:
                sendBroadcast(new Intent(AppConstant.GO_TO_SHOPPING_CART_ACTION));
                break;
            case R.id.tv_collection:
                if (AppUtils.isAutoLogin()) {
                    // Uses the id from the intent, not from mDetailsBean, so favouriting does not
                    // wait for the details.
                    mPresenter.doCollection(getIntent().getIntExtra("id", 0));
                }
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            case R.id.mCustomService:
                CustomServiceUtils.loadCustomService(this);
                break;
        }
    }

    /**
     * Opens the SKU dialog for the loaded details, or shows a toast when none have loaded yet.
     */
    private void showSkuDialog() {
        if (mDetailsBean == null) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        // The dialog is created once, and each opening passes it the details current then, so a
        // refresh's prices and stock reach it.
        if (skuDialog == null) {
            skuDialog = new GoodsSkuDialog(this, this);
        }
        skuDialog.setData(mDetailsBean);
        // show() is skipped when the dialog is already visible, so a repeated tap only refreshes
        // its data.
        if (!skuDialog.isShowing()) {
            skuDialog.show();
        }
    }

    public static void start(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("id", goodsId);
        AppUtils.startActivity(intent);
    }

    @Override
    public void onClickShoppingCart(List<SkuBean> list) {
        // skuDialog is set here, since these callbacks come from the dialog this activity
        // registered with.
        skuDialog.dismiss();
        // Success returns through addShoppingCartSuccess, which then re-reads the cart count.
        mPresenter.addShoppingCart(list);
    }

    @Override
    public void onClickBuy(List<SkuBean> list) {
        skuDialog.dismiss();
        // Each selected SKU becomes one GoodsRequest of goods id, count and SKU key, passed with
        // the FROM_GOODS source.
        ArrayList<GoodsRequest> requestList = new ArrayList<>();
        for (SkuBean bean : list) {
            GoodsRequest request = new GoodsRequest(bean.getGoods_id(),
                    bean.getGoodsNum(), bean.getKey());
            requestList.add(request);
        }
        // For example, two SKUs of goods 8 with counts 1 and 3 become two requests, each holding
        // 8, its own count and its own key. Nothing is added to the cart on this path.
        OrderConfirmActivity.start(this, OrderConfirmActivity.FROM_GOODS, requestList);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both requests are sent together, and only the details response ends the refresh
        // animation.
        mPresenter.getGoodsDetails(getIntent().getIntExtra("id", 0));
        mPresenter.getShoppingCartNumber();
    }

    private void showShareDialog() {
        // The item order sets the click index: 0 is 微信 and 1 is 朋友圈, which shareToWeChat tells
        // apart by index alone.
        List<ShareDialog.Item> itemList = new ArrayList<>();
        itemList.add(new ShareDialog.Item(this, R.drawable.jiguang_socialize_wechat, "微信"));
        itemList.add(new ShareDialog.Item(this, R.drawable.jiguang_socialize_wxcircle, "朋友圈"));
        showShare(itemList);
    }

    private void showShare(List<ShareDialog.Item> itemList) {
        ShareDialog.show(this, itemList, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                /*判断是否取到分享数据*/
                if (ObjectUtils.isNotEmpty(mDetailsBean) && ObjectUtils.isNotEmpty(mDetailsBean.getShare_info())) {
                    shareToWeChat(index);
                } else {
                    ToastUtils.showShort("获取分享数据异常");
                }
                return false;
            }
        });
    }

    /**
     * Loads the share image as a 50x50 bitmap first, because the web share call takes a Bitmap.
     * The share starts only once the image is ready.
     */
    private void shareToWeChat(int shareTarget) {
//        加载分享网页图标（需要转成Bitmap）
        Glide.with(this).asBitmap()
                .apply(new RequestOptions().placeholder(R.color.image_loading)
                        .error(R.color.image_loading))
                .load(mDetailsBean.getShare_info().getImage())
                .into(new CustomTarget<Bitmap>(50, 50) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        JLoginOrShare.getInstance(GoodsDetailsActivity.this)
                                .shareWeb("YOUR_WECHAT_SHARE_APPID", shareTarget == 1,
                                        mDetailsBean.getShare_info().getShareUrl(),
                                        mDetailsBean.getShare_info().getTitle(),
                                        mDetailsBean.getShare_info().getDesc(), resource, shareListener);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    // If the image fails to load, nothing is shared and the same toast as for
                    // missing share data appears.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ToastUtils.showShort("获取分享数据异常");
                    }
                });
    }

    /**
     * Builds each banner page by inflating the image layout with no parent and loading that page's
     * image URL into it.
     */
    static class ImageViewHolder implements BannerViewHolder<String> {
        @Override
        public View createView(Context context, int position, String data) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_image, null);
            GlideUtils.loadImage(context, data, view.findViewById(R.id.iv_banner_image));
            return view;
        }
    }

}
