package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meiqia.meiqiasdk.imageloader.MQImage;

import java.util.Map;

/**
 * Stand-in for the Meiqia SDK's chat screen (not served by a registry). No customer-service server
 * is reached: the screen says so and shows what the app handed over, the customized id and each
 * client info entry, with the avatar loaded through MQImage.
 */
public class MQConversationActivity extends Activity {

    public static final String EXTRA_CUSTOMIZED_ID = "customizedId";
    public static final String EXTRA_CLIENT_INFO = "clientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线客服");
        int padding = dp(16);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);

        // The notice and the lines below take the place of the live chat that the Meiqia SDK
        // opens. The SDK also sends the customized id and client info to its service, while this
        // stub only prints them.
        addLine(content, "在线客服暂不可用，请稍后再试或拨打客服电话。", 15);
        addLine(content, "客户编号：" + getIntent().getStringExtra(EXTRA_CUSTOMIZED_ID), 14);
        @SuppressWarnings("unchecked")
        Map<String, String> clientInfo = (Map<String, String>) getIntent().getSerializableExtra(EXTRA_CLIENT_INFO);
        if (clientInfo != null) {
            for (Map.Entry<String, String> entry : clientInfo.entrySet()) {
                addLine(content, entry.getKey() + "：" + entry.getValue(), 14);
                if ("avatar".equals(entry.getKey())) {
                    ImageView avatarView = new ImageView(this);
                    avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    avatarView.setBackgroundColor(0xFFEEEEEE);
                    content.addView(avatarView, new LinearLayout.LayoutParams(dp(48), dp(48)));
                    MQImage.displayImage(avatarView, entry.getValue());
                }
            }
        }

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }

    private void addLine(LinearLayout content, String text, int textSizeSp) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(0xFF333333);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setPadding(0, dp(6), 0, dp(6));
        content.addView(textView);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
