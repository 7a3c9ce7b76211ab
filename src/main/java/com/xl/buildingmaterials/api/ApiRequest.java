/*
 * Declares the shop backend's HTTP endpoints as a Retrofit service. Each method binds one verb and
 * relative path, and returns an RxJava Observable that emits the parsed envelope: ApiResponse for
 * single results, or ApiListResponse for lists fetched by page number. Arguments travel three
 * ways. Form-encoded POSTs send each @Field as a name/value pair. @Body methods hand a request
 * object to the Retrofit converter. GET and DELETE methods put their @Query values into the URL.
 * uploadFile alone sends a multipart part.
 */
package com.xl.buildingmaterials.api;

import com.xl.buildingmaterials.bean.AddShoppingCartRequest;
import com.xl.buildingmaterials.bean.AddressBean;
import com.xl.buildingmaterials.bean.AreaBean;
import com.xl.buildingmaterials.bean.BannerBean;
import com.xl.buildingmaterials.bean.BrandBean;
import com.xl.buildingmaterials.bean.CategoryBean;
import com.xl.buildingmaterials.bean.CategoryGroupBean;
import com.xl.buildingmaterials.bean.CheckLogisticsBean;
import com.xl.buildingmaterials.bean.CompanyInfoBean;
import com.xl.buildingmaterials.bean.CouponBean;
import com.xl.buildingmaterials.bean.EvaluationListBean;
import com.xl.buildingmaterials.bean.EvaluationTagListBean;
import com.xl.buildingmaterials.bean.GoodsBean;
import com.xl.buildingmaterials.bean.GoodsDetailsBean;
import com.xl.buildingmaterials.bean.GoodsListRequest;
import com.xl.buildingmaterials.bean.HelpGroupBean;
import com.xl.buildingmaterials.bean.InvoiceInfoBean;
import com.xl.buildingmaterials.bean.InvoiceRequestBean;
import com.xl.buildingmaterials.bean.InvoicedListBean;
import com.xl.buildingmaterials.bean.InvoicedLogisticsBean;
import com.xl.buildingmaterials.bean.MessagePromptListBean;
import com.xl.buildingmaterials.bean.MyCollectionListBean;
import com.xl.buildingmaterials.bean.NoticeBean;
import com.xl.buildingmaterials.bean.NoticeDetailsBean;
import com.xl.buildingmaterials.bean.OpenInvoiceListBean;
import com.xl.buildingmaterials.bean.OrderBean;
import com.xl.buildingmaterials.bean.OrderConfirmBean;
import com.xl.buildingmaterials.bean.OrderConfirmRequest;
import com.xl.buildingmaterials.bean.PayeeAccountBean;
import com.xl.buildingmaterials.bean.SaveAddressRequest;
import com.xl.buildingmaterials.bean.SearchItemBean;
import com.xl.buildingmaterials.bean.ShareFriendBean;
import com.xl.buildingmaterials.bean.ShoppingCartResp;
import com.xl.buildingmaterials.bean.SubmitOrderRequest;
import com.xl.buildingmaterials.bean.SubmitOrderResultBean;
import com.xl.buildingmaterials.bean.ThirdLoginInfoModel;
import com.xl.buildingmaterials.bean.UploadBean;
import com.xl.buildingmaterials.bean.UserResp;
import com.xl.buildingmaterials.bean.WxPayBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Some paths are shared by more than one method. goods/index serves getGoodsList with a JSON body,
 * and also getMyCollectionList with form fields where collect is 1. order/pay backs both aliPay
 * and wxPay, so the caller must pick the method whose data type (String or WxPayBean) matches the
 * payType it sends. comment/tag is overloaded with and without a type field. Methods returning a
 * raw ApiResponse declare no data type. getInvoiceInfo, getOpenInvoiceList and getPoster are POSTs
 * with no parameters.
 */
public interface ApiRequest
{
    /**
     * Base address that the relative paths resolve against when it is used as the Retrofit base
     * URL. It ends with a slash and no path starts with one, so a path such as cart/num is
     * appended after api/ rather than replacing it.
     */
    String HOST = "https://www.shop.example/api/";

    /**
     * 检查地区更新
     */
    @FormUrlEncoded
    @POST("common/checkArea")
    Observable<ApiResponse<Integer>> checkAreaUpdate(@Field("time") long time);

    /**
     * 发送短信
     *
     * @param mobile 手机号
     * @param event 事件类型 （login：登陆事件验证码，register：注册事件验证码）
     */
    @FormUrlEncoded
    @POST("sms/send")
    Observable<ApiResponse> sendSms(@Field("mobile") String mobile, @Field("event") String event);

    /**
     * 获取所有省市区
     */
    @GET("common/area")
    Observable<ApiResponse<List<AreaBean>>> getAreaList();

    /**
     * 获取首页菜单
     */
    @GET("goods/category")
    Observable<ApiResponse<List<CategoryBean>>> getFirstCategory(@Query("scope") int scope);

    /**
     * 获取子分类
     */
    @GET("goods/categoryChild")
    Observable<ApiResponse<List<CategoryGroupBean>>> getChildCategory(@Query("category_id") int categoryId);

    /**
     * 手机登录或注册
     *
     * @param mobile 手机号
     * @param captcha 短信验证码
     */
    @FormUrlEncoded
    @POST("user/mobilelogin")
    Observable<ApiResponse<UserResp>> mobileLogin(@Field("mobile") String mobile, @Field("captcha") String captcha);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("third/login")
    Observable<ApiResponse<ThirdLoginInfoModel>> weChatLogin(@Field("platform") String platform, @Field("code") String code);

    /**
     * 获取首页轮播图
     */
    @GET("other/slide")
    Observable<ApiResponse<List<BannerBean>>> getBannerList();

    /**
     * 获取购物车数量
     */
    @GET("cart/num")
    Observable<ApiResponse<Integer>> getShoppingCartNumber();

    /**
     * 获取购物车列表
     */
    @GET("cart/info")
    Observable<ApiResponse<ShoppingCartResp>> getShoppingCartList();

    /**
     * 添加商品到购物车
     */
    @POST("cart/add")
    Observable<ApiResponse> addShoppingCart(@Body AddShoppingCartRequest request);

    /**
     * 更改购物车商品数量
     */
    @FormUrlEncoded
    @POST("cart/update")
    Observable<ApiResponse> updateShoppingCartNumber(@Field("goods_id") int goodsId, @Field("num") int num, @Field("key") int key);

    /**
     * 删除购物车商品
     */
    @DELETE("cart/remove")
    Observable<ApiResponse> deleteShoppingCart(@Query("goods_id") int goodsId, @Query("key") int key);

    /**
     * 退出登录
     */
    @DELETE("user/logout")
    Observable<ApiResponse> logout();

    /**
     * 获取用户信息
     */
    @GET("user/index")
    Observable<ApiResponse<UserResp>> getUserInfo();

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("user/profile")
    Observable<ApiResponse> updateUserInfo(@Field("headimage") String headImage, @Field("nickname") String nickname);

    /**
     * 获取品牌列表
     */
    @GET("goods/brand")
    Observable<ApiResponse<List<BrandBean>>> getBrandList();

    /**
     * 上传图片
     */
    @Multipart
    @POST("common/upload")
    Observable<ApiResponse<UploadBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 获取商品列表
     */
    @POST("goods/index")
    Observable<ApiListResponse<List<GoodsBean>>> getGoodsList(@Body GoodsListRequest request);

    /**
     * 商品收藏和取消收藏
     */
    @FormUrlEncoded
    @POST("goods/collect")
    Observable<ApiResponse> doCollection(@Field("id") int id);

    /**
     * 查询收藏商品
     *
     * @param page 第几页
     * @param collect 传1获取我的收藏商品的列表
     */
    @FormUrlEncoded
    @POST("goods/index")
    Observable<ApiListResponse<List<MyCollectionListBean>>> getMyCollectionList(@Field("page") int page, @Field("collect") int collect);

    /**
     * 获取消息提示列表
     */
    @FormUrlEncoded
    @POST("notice")
    Observable<ApiListResponse<List<MessagePromptListBean>>> getMessagePromptList(@Field("page") int page);

    /**
     * 获取商品详情
     */
    @GET("goods/show")
    Observable<ApiResponse<GoodsDetailsBean>> getGoodsDetails(@Query("id") int id);

    /**
     * 获取客服电话
     */
    @GET("common/serviceMobile")
    Observable<ApiResponse<String>> getCustomService();

    /**
     * 获取收货人信息
     */
    @GET("address/my")
    Observable<ApiResponse<List<AddressBean>>> getMyAddress();

    /**
     * 保存新地址
     */
    @POST("address/save")
    Observable<ApiResponse> saveAddress(@Body SaveAddressRequest request);

    /**
     * 删除地址
     */
    @DELETE("address/delete")
    Observable<ApiResponse> deleteAddress(@Query("id") int id);

    /**
     * 获取订单信息
     */
    @POST("order/order")
    Observable<ApiResponse<OrderConfirmBean>> orderConfirm(@Body OrderConfirmRequest request);

    /**
     * 提交订单
     */
    @POST("order/add")
    Observable<ApiResponse<SubmitOrderResultBean>> submitOrder(@Body SubmitOrderRequest request);

    /**
     * 支付宝支付
     *
     * @param id 订单id
     * @param source 调用支付接口的平台 android或ios
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<ApiResponse<String>> aliPay(@Field("id") int id, @Field("source") String source, @Field("payType") int payType);

    /**
     * 微信支付
     *
     * @param id 订单id
     * @param source 调用支付接口的平台 android或ios
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<ApiResponse<WxPayBean>> wxPay(@Field("id") int id, @Field("source") String source, @Field("payType") int payType);

    /**
     * 上传汇款凭证
     */
    @FormUrlEncoded
    @POST("order/uploadBalance")
    Observable<ApiResponse> uploadBalanceVoucher(@Field("offline_balance_images") String payVoucher, @Field("id") int id, @Field("offline_balance_remark") String remark);

    /**
     * 上传转账凭证
     */
    @FormUrlEncoded
    @POST("order/uploadPaymentVoucher")
    Observable<ApiResponse> uploadPaymentVoucher(@Field("payment_voucher") String transferVoucher, @Field("id") int id, @Field("offline_payment_remark") String remark);

    /**
     * 获取热门搜索数据
     */
    @GET("goods/keyword")
    Observable<ApiResponse<List<SearchItemBean>>> getHotSearchList();

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("order/index")
    Observable<ApiListResponse<List<OrderBean>>> getOrderList(@Field("page") int page, @Field("status") int status);

    /**
     * 获取订单详情
     *
     * @param id 订单id
     */
    @FormUrlEncoded
    @POST("order/show")
    Observable<ApiResponse<OrderBean>> getOrderDetails(@Field("id") int id);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<ApiResponse> cancelOrder(@Field("id") int id);

    /**
     * 取消取消订单
     */
    @FormUrlEncoded
    @POST("order/cancelCancel")
    Observable<ApiResponse> cancelCancelOrder(@Field("id") int id);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("order/take")
    Observable<ApiResponse> confirmReceived(@Field("id") int id);

    /**
     * 查询物流
     */
    @FormUrlEncoded
    @POST("order/express")
    Observable<ApiResponse<CheckLogisticsBean>> getCheckLogistics(@Field("id") int id);

    /**
     * 获取商品评论列表
     *
     * @param goods_id 商品id
     * @param comment_tag_ids 评论标签id集合多个逗号隔开 没有为空
     */
    @FormUrlEncoded
    @POST("comment/index")
    Observable<ApiListResponse<List<EvaluationListBean>>> getEvaluationList(@Field("page") int page, @Field("goods_id") int goods_id, @Field("comment_tag_ids") String comment_tag_ids);

    /**
     * 获取商品评论标签数组
     *
     * @param goods_id 商品id
     */
    @FormUrlEncoded
    @POST("comment/tag")
    Observable<ApiResponse<List<EvaluationTagListBean>>> getEvaluationTagList(@Field("goods_id") int goods_id);

    /**
     * 获取商品评论标签数组
     *
     * @param goods_id 商品id
     * @param type 评论类型 商品目前为空
     */
    @FormUrlEncoded
    @POST("comment/tag")
    Observable<ApiResponse<List<EvaluationTagListBean>>> getEvaluationTagList(@Field("goods_id") int goods_id, @Field("type") String type);

    /**
     * 提交订单商品评论接口
     *
     * @param comment_tag_ids 评论标签id集合多个逗号隔开 没有为空
     * @param order_goods_id 订单商品id
     * @param star 星级 1-5
     * @param content 评论内容
     * @param images 晒单文件路径 多个逗号隔开
     */
    @FormUrlEncoded
    @POST("comment/add")
    Observable<ApiResponse> submitOrderEvaluate(@Field("comment_tag_ids") String comment_tag_ids, @Field("order_goods_id") int order_goods_id, @Field("star") float star, @Field("content") String content, @Field("images") String images);

    /**
     * 获取用户优惠券列表
     */
    @FormUrlEncoded
    @POST("user/coupon")
    Observable<ApiListResponse<List<CouponBean>>> getMyCouponList(@Field("page") int page, @Field("tag") int tag);

    /**
     * 获取协议与规则
     *
     * @param type 协议与规则类型 about-us：关于我们，join：加盟信息，business-area：经营区域，service-area：服务范围
     */
    @GET("other/rule")
    Observable<ApiResponse<CompanyInfoBean>> getRuleInfo(@Query("type") String type);

    /**
     * 获取帮助与客服的分类和列表
     *
     * @param source 固定传android
     */
    @FormUrlEncoded
    @POST("other/help")
    Observable<ApiResponse<List<HelpGroupBean>>> getHelpCenterList(@Field("source") String source);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("third/boundAccount")
    Observable<ApiResponse<UserResp>> bindMobile(@Field("mobile") String mobile, @Field("code") String code, @Field("thirdkey") String thirdkey);

    /**
     * 获取发票信息
     */
    @POST("invoice/my")
    Observable<ApiResponse<InvoiceInfoBean>> getInvoiceInfo();

    /**
     * 提交发票信息
     */
    @POST("invoice/edit")
    Observable<ApiResponse> submitInvoice(@Body InvoiceRequestBean requestBean);

    /**
     * 开票登记列表数据
     */
    @POST("invoice/order")
    Observable<ApiResponse<List<OpenInvoiceListBean>>> getOpenInvoiceList();

    /**
     * 提交开票登记
     */
    @FormUrlEncoded
    @POST("invoice/make")
    Observable<ApiResponse> submitOpenInvoice(@Field("order_ids") String order_ids);

    /**
     * 获取开票记录列表
     */
    @FormUrlEncoded
    @POST("invoice/makelog")
    Observable<ApiListResponse<List<InvoicedListBean>>> getInvoicedList(@Field("page") int page);

    /**
     * 查询发票物流
     */
    @FormUrlEncoded
    @POST("other/express")
    Observable<ApiResponse<InvoicedLogisticsBean>> getInvoicedLogistics(@Field("no") String no);

    /**
     * 获取公告列表
     */
    @GET("other/notice")
    Observable<ApiResponse<List<NoticeBean>>> getNoticeList();

    /**
     * 获取公告详情
     */
    @FormUrlEncoded
    @POST("other/articleshow")
    Observable<ApiResponse<NoticeDetailsBean>> getNoticeDetails(@Field("id") int id);

    /**
     * 获取订单提示
     */
    @GET("other/freightHint")
    Observable<ApiResponse<String>> getOrderPrompt();

    /**
     * 获取分享好友信息
     */
    @POST("user/getPosterUrl")
    Observable<ApiResponse<ShareFriendBean>> getPoster();

    /**
     * 获取收款账号
     */
    @GET("other/broughtAccount")
    Observable<ApiResponse<PayeeAccountBean>> getPayeeAccountInfo();

}
