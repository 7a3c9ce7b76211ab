package com.xl.buildingmaterials.constant;

/**
 * Shared string constants. The GO_TO_* values are broadcast actions that MainActivity's receiver
 * handles, so every sender must use the identical string. Renaming one on only one side silently
 * breaks that navigation.
 */
public class AppConstant {

    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";
    public static final String QQ_APPID = "YOUR_QQ_APPID";

    /**
     * 应用标识
     */
    public static final String APP_KEY = "BuildingMaterials";

    /**
     * 是否登录
     */
    public static final String IS_LOGIN = "isLogin";
    /**
     * 是否首次启动
     */
    public static final String FIRST_LAUNCH = "first_launch";
    /**
     * 用户名
     */
    public static final String USER_NAME = "user_name";
    /**
     * 用户头像
     */
    public static final String USER_AVATAR = "user_avatar";
    public static final String TOKEN = "token";
    /**
     * 手机号
     */
    public static final String USER_MOBILE = "user_mobile";
    /**
     * 缓存当前用户id
     */
    public static final String USER_ID = "user_id";

    /**
     * 地区缓存时间
     */
    public static final String AREA_CACHE_TIME = "area_cache_time";
    /**
     * 搜索历史
     */
    public static final String SEARCH_HISTORY = "search_history";

    /**
     * 跳转到首页
     */
    public static final String GO_TO_HOME_ACTION = "go_to_home_action";
    /**
     * 跳转到购物车
     */
    public static final String GO_TO_SHOPPING_CART_ACTION = "go_to_shopping_cart_action";
    /**
     * 跳转到分类
     */
    public static final String GO_TO_CATEGORY_ACTION = "go_to_category_action";
}
