/*
 * Checks the Category tab of the main screen. The first top-level category's groups load by
 * default, and choosing another category replaces both the groups and the heading. Only a child
 * row, not a group header, opens a goods list filtered to that child. The tab's view is found by
 * scanning the fragment manager for the CategoryFragment.
 */
package com.xl.buildingmaterials.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xl.buildingmaterials.AppRunner;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.Ui;
import com.xl.buildingmaterials.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.xl.buildingmaterials.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Category tab: top-level categories, a choice's child groups as sections, a child's goods. */
@RunWith(AppRunner.class)
public class CategoryFragmentTest {
    @Test
    public void choosingACategoryShowsItsGroupsAndAChildOpensItsGoods() {
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.main_category);
        Ui.settle(50);
        View tab = null;
        // The loop keeps the view of the last CategoryFragment it meets; if none is attached, tab
        // stays null and the lookups below throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof CategoryFragment ? f.getView() : tab;
        }
        RecyclerView top = tab.findViewById(R.id.category_recyclerview);
        RecyclerView sections = tab.findViewById(R.id.section_recyclerview);
        TextView heading = tab.findViewById(R.id.tv_first_category);
        // Group headers and their children share one list: five rows here, e.g. 防水涂料 followed by
        // its two coatings, then 防水卷材 and SBS卷材.
        Ui.waitUntil("the first category's groups", () -> sections.getAdapter().getItemCount() == 5);
        assertEquals(4, top.getAdapter().getItemCount());
        assertEquals("防水材料", heading.getText().toString());
        assertTrue(Ui.text(sections).contains("防水涂料\n聚氨酯防水涂料\nJS防水涂料\n防水卷材\nSBS卷材"));

        click(top, 3);
        Ui.waitUntil("水电五金's groups", () -> Ui.text(sections).contains("管材\nPPR水管\n电线\nBV电线"));
        assertEquals("水电五金", heading.getText().toString());
        // Position 0 is the group header 管材, and clicking it starts nothing.
        click(sections, 0);
        assertEquals(null, Ui.nextStarted());
        // Position 3 is the child BV电线 (header, child, header, child); its id 421 is passed to the
        // list.
        click(sections, 3);
        Activity list = Ui.followNext();
        assertEquals(421, list.getIntent().getSerializableExtra("id"));
        Ui.waitUntil("the child's goods", () -> Ui.text(list).contains("国标BV铜芯电线 4平方"));
        assertTrue(Ui.text(list).contains("国标BV铜芯电线 2.5平方"));
        // A brand from another category is absent, so the list holds only this child's goods.
        assertTrue(!Ui.text(list).contains("伟星"));
    }
}
