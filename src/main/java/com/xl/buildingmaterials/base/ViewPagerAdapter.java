package com.xl.buildingmaterials.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps its own copy of the fragment list, so a caller's list is never shared.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * 缓存Fragment的Tag
     */
    private SparseArray<String> tags = new SparseArray<>();


    public ViewPagerAdapter(FragmentManager fm) {
        // Only the visible page reaches RESUMED; the other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.fragments = new ArrayList<>();
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);
    }

    public void setFragmetList(List<Fragment> mFragmentList) {
        fragments.clear();
        fragments.addAll(mFragmentList);
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(int index) {
        fragments.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 获取缓存的Fragment
     */
    public Fragment getFragmentByTag(int position) {
        // Only positions that have passed through instantiateItem have a tag, so any other
        // position finds no fragment.
        return fragmentManager.findFragmentByTag(tags.get(position));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Each fragment keeps its own id, so after a removal or a new list the pager shows the
     * fragments now at each position instead of those cached there before.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This records the tag the base class gives the fragment. The base class builds it from
        // getItemId.
        String tag = makeFragmentName(container.getId(), getItemId(position));
        tags.put(position, tag);
        return super.instantiateItem(container, position);
    }

    /**
     * This is the same format FragmentPagerAdapter uses. For example, container id 100 and
     * item id 2 give "android:switcher:100:2".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
