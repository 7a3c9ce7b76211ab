/*
 * Holds a fixed set of fragments for a ViewPager2, keyed by position together with their classes,
 * so a page can also be looked up by class.
 */
package com.xl.buildingmaterials.base;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class Viewpager2Adapter extends FragmentStateAdapter {

    private SparseArray<Class> classArray = new SparseArray<>();

    private SparseArray<Fragment> fragments = new SparseArray<>();

    public Viewpager2Adapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public final void addFragment(Fragment... mFragments) {
        // Keys start at 0 on every call, so a second call overwrites positions rather than
        // appending.
        for (int i = 0; i < mFragments.length; i++) {
            classArray.put(i, mFragments[i].getClass());
            fragments.put(i, mFragments[i]);
        }
    }

    @SafeVarargs
    public final void addFragment(Class<? extends Fragment>... mFragments) {
        for (int i = 0; i < mFragments.length; i++) {
            try {
                classArray.put(i, mFragments[i]);
                // newInstance needs an accessible no-argument constructor; if it fails, the error
                // is only printed and that position keeps a class but no fragment.
                fragments.put(i, mFragments[i].newInstance());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    public <T extends Fragment> T getFragment(Class<T> fragment) {
        // indexOfValue compares by identity. An unknown class gives -1, and get(-1) finds no key,
        // so null is returned.
        int i = classArray.indexOfValue(fragment);
        return (T) fragments.get(i);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // valueAt indexes by sorted key order, which matches position while the keys run from 0 to
        // size minus 1.
        return fragments.valueAt(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
