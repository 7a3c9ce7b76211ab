/*
 * Sets up app-wide defaults. The SmartRefreshLayout header, footer and initializer are registered
 * in a static block when the class loads. onCreate stores the instance, then initializes
 * networking, dialog styling, the utility library, the MeiQia chat SDK and the RichText cache
 * directory.
 */
package com.xl.buildingmaterials.base;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.imageloader.MQGlideImageLoader4;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.zzhoujay.richtext.RichText;

public class MyApplication extends MultiDexApplication {
    private static MyApplication myApplication;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Every refresh layout built without its own header gets over-scroll drag and bounce
            // turned on and a classic header in the two listed colors.
            layout.setEnableOverScrollDrag(true)
                    .setEnableOverScrollBounce(true);
            ClassicsHeader header = new ClassicsHeader(context);
            header.setSpinnerStyle(SpinnerStyle.Translate);
            header.setPrimaryColors(
                    ContextCompat.getColor(context, R.color.c_f8f8f8),
                    ContextCompat.getColor(context, R.color.c_666666));
            return header;
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setSpinnerStyle(SpinnerStyle.Translate);
            footer.setAccentColorId(R.color.c_666666);
            return footer;
        });
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.getLayout().setTag("close egg");
        });
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication get() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        NetWorkManager.getInstance().init();
        //初始化 AlertDialog 样式
        initDialogStyle();
        initBlankjUtil();
        initMeiQia();
        RichText.initCacheDir(this);
    }

    private void initDialogStyle() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        // The iOS style and light theme apply to each dialog the library shows after this.
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        //所有 Dialog 按钮默认字体样式
        TextInfo nInfo = new TextInfo();
        // All buttons default to this gray text, while the positive button gets a blank TextInfo
        // of its own.
        nInfo.setFontColor(ContextCompat.getColor(this, R.color.c_898989));
        DialogSettings.buttonTextInfo = nInfo;
        //所有 Dialog PositiveButton 按钮默认字体样式
        DialogSettings.buttonPositiveTextInfo = new TextInfo();
    }

    private void initBlankjUtil() {
        //初始化工具类
        Utils.init(this);
        // Logging through LogUtils is switched off.
        LogUtils.getConfig().setLogSwitch(false);
    }

    private void initMeiQia() {
        // The image loader is set only when the SDK reports success; a failure is ignored, so this
        // code sets no loader in that case.
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                // 设置图片加载器
                MQImage.setImageLoader(new MQGlideImageLoader4());
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
}
