/*
 * Drives the address list and the add and edit forms end to end under AppRunner. It types into
 * form rows, turns the area picker's NumberPicker columns, and then checks both the list on screen
 * and the stub server's copy. type, pick and serverAddresses are package-visible helpers that
 * other tests in this package reuse. pick expects a click to have just opened the area dialog, and
 * returns the column texts it chose, joined together.
 */
package com.xl.buildingmaterials.cart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.api.NetWorkManager;
import com.xl.buildingmaterials.base.MyApplication;
import com.xl.buildingmaterials.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class AddressTest {
    /**
     * Form fields here are groups whose child at index 1 is the EditText; an id whose view is not
     * such a group fails with a ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).setText(text);
    }

    /**
     * Collects every NumberPicker under view in depth-first order, so list index i is column i as
     * laid out; out is appended to and never cleared.
     */
    private static void pickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits for the area picker, sets its columns and confirms. */
    static String pick(int... values) throws Exception {
        // The dialog opens after the click rather than at once, so this waits until the newest
        // dialog is showing and holds a 确定 button.
        Ui.waitUntil("picker", () -> Ui.latestDialog() != null && Ui.latestDialog().isShowing()
                && Ui.withText(Ui.latestDialog().getWindow().getDecorView(), "确定") != null);
        View root = Ui.latestDialog().getWindow().getDecorView();
        List<NumberPicker> columns = new ArrayList<>();
        pickers(root, columns);
        StringBuilder shown = new StringBuilder();
        // As a user's scroll does: the later columns follow.
        Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scroll.setAccessible(true);
        for (int i = 0; i < values.length; i++) {
            scroll.invoke(columns.get(i), values[i], true);
            // The displayed values are read after the set, so a later column already shows the
            // list refilled by the earlier ones, and values[i] must be in range of that list.
            // Example: pick(0, 1, 1) yields 广东省, then 深圳市, then 南山区.
            shown.append(columns.get(i).getDisplayedValues()[values[i]]);
        }
        Ui.withText(root, "确定").performClick();
        return shown.toString();
    }

    static List<AddressBean> serverAddresses() {
        // Blocks on the first emission of the address request, so the result is the server's
        // current list for the logged-in user.
        return NetWorkManager.getRequest().getMyAddress().blockingFirst().getData();
    }

    @Test
    public void addEditDefaultAndDeleteAddresses() throws Exception {
        Ui.login("13930000002");
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class, new Intent()).setup().visible();
        AddressListActivity listScreen = controller.get();
        RecyclerView list = listScreen.findViewById(R.id.recycle_view);
        // A freshly logged-in number starts with the empty-list text.
        Ui.waitUntil("empty view", () -> Ui.withText(list, "暂无收货地址") != null);

        listScreen.findViewById(R.id.bt_add_address).performClick();
        Activity add = Ui.followNext();
        type(add, R.id.mev_user_name, "张三");
        type(add, R.id.mev_mobile, "13930000002");
        type(add, R.id.mev_detail_address, "科技园1号");
        add.findViewById(R.id.mev_city).performClick();
        assertEquals("广东省深圳市南山区", pick(0, 1, 1));
        assertEquals("广东省深圳市南山区", OrderConfirmTest.text(add, R.id.mev_city));
        add.findViewById(R.id.bt_add_address).performClick();
        Ui.toast("添加成功");
        assertTrue(add.isFinishing());

        // The second address goes through the API rather than the form; the pause and resume below
        // are what make the list screen show it.
        OrderConfirmTest.saveAddress("李四", "13930000003", 330000, 330100, 330106);

        // Pausing and resuming makes the list reload; two rows with the API-saved one second prove
        // that the reload happened.
        controller.pause().resume();
        Ui.waitUntil("two rows", () -> list.getChildCount() == 2 && Ui.withText(list.getChildAt(1), "李四") != null);
        assertNotNull(Ui.withText(list.getChildAt(0), "广东省 深圳市 南山区 科技园1号"));
        // The form-added address is listed first and carries the 默认 mark.
        assertNotNull(Ui.withText(list.getChildAt(0), "默认"));

        list.getChildAt(1).findViewById(R.id.tv_edit).performClick();
        Activity edit = Ui.followNext();
        // The edit form is filled from the saved record, so region 330106 shows as 浙江省杭州市西湖区.
        assertEquals("浙江省杭州市西湖区", OrderConfirmTest.text(edit, R.id.mev_city));
        type(edit, R.id.mev_user_name, "李四四");
        edit.findViewById(R.id.mev_default_address).performClick();
        // Lets work posted by the default toggle run before the submit reads the form.
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.bt_submit).performClick();
        Ui.toast("修改成功");
        assertTrue(edit.isFinishing());

        controller.pause().resume();
        // After the edit, the newly defaulted address heads the list, ahead of the older one.
        Ui.waitUntil("new default first", () -> Ui.withText(list.getChildAt(0), "李四四") != null);
        assertNotNull(Ui.withText(list.getChildAt(0), "默认"));

        // Row 1 is now the form-added address, so deleting it leaves only the edited one; the
        // region id check confirms which one survived.
        list.getChildAt(1).findViewById(R.id.tv_delete_address).performClick();
        Ui.toast("删除成功");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, serverAddresses().size());
        assertEquals(330106, serverAddresses().get(0).getRegion_id());
    }

    @Test
    public void areasAreCachedAndTheServerChecksTheAddress() throws Exception {
        Ui.login("13930000004");
        Activity add = Ui.start(AddNewAddressActivity.class, new Intent());
        type(add, R.id.mev_user_name, "王五");
        type(add, R.id.mev_mobile, "13930000004");
        type(add, R.id.mev_detail_address, "长安街1号");
        add.findViewById(R.id.bt_add_address).performClick();
        // A save with no area chosen is refused by a toast.
        Ui.toast("请选择所在地区");

        add.findViewById(R.id.mev_city).performClick();
        assertEquals("广东省广州市越秀区", pick(0, 0, 0));
        File cache = new File(MyApplication.get().getFilesDir(), "area.txt");
        // The first picker load writes the area list to a file under filesDir; waiting for it
        // keeps the rewrite below from racing that write.
        Ui.waitUntil("area cache", cache::exists);
        String json = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
        // One district is renamed inside the cached JSON. Seeing the new name in the next pick
        // proves that the second picker is built from the file rather than fetched again.
        Files.write(cache.toPath(), json.replace("朝阳区", "朝阳区(缓存)").getBytes(StandardCharsets.UTF_8));

        add.findViewById(R.id.mev_city).performClick();
        assertEquals("北京市北京市朝阳区(缓存)", pick(2, 0, 0));
        // A save that never reaches the server says so, and the form stays for another try.
        TestServer.SERVER.failNext("address/save");
        add.findViewById(R.id.bt_add_address).performClick();
        Ui.toast("保存失败，请重试");
        assertFalse(add.isFinishing());
        add.findViewById(R.id.bt_add_address).performClick();
        Ui.toast("添加成功");
        // The retry sends the same form, and its region 110105 is the 朝阳区 that was picked from the
        // cache.
        assertEquals(110105, serverAddresses().get(0).getRegion_id());
    }
}
