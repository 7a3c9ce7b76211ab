/*
 * Starts RuleActivity once for each type from 1 to 4 through the "type" extra. It waits until the
 * content view holds that type's server text, then checks that the screen shows the matching
 * title.
 */
package com.xl.buildingmaterials.main;

import android.content.Intent;
import android.widget.TextView;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** The rule screen shows, for each of its four types, its title and the server's text. */
@RunWith(AppRunner.class)
public class RuleActivityTest {
    @Test
    public void eachTypeShowsItsTitleAndText() {
        String[][] types = {{"公司介绍", "专注于建材"}, {"注册协议", "短信验证码注册"},
                {"服务协议", "建材商品的展示"}, {"隐私协议", "手机号、收货地址"}};
        for (int type = 1; type <= 4; type++) {
            // Type numbers start at 1, so type 1 reads row 0 of the table and type 4 reads row 3.
            String[] expected = types[type - 1];
            RuleActivity rule = Ui.start(RuleActivity.class,
                    new Intent().putExtra("type", type));
            TextView content = rule.findViewById(R.id.mContent);
            Ui.waitUntil(expected[0], () -> content.getText().toString().contains(expected[1]));
            assertTrue(Ui.text(rule).contains(expected[0]));
        }
    }
}
