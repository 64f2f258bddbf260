/*
 * ViewPager adapter over a list of fragment-and-title pairs that callers fill with addItem or
 * replace as a whole with setItems. Replacing first removes every old fragment from the
 * FragmentManager and runs the removals at once, then notifies the pager; since getItemPosition
 * always reports POSITION_NONE, each notification makes the pager rebuild every page. The
 * justShowFirst switch caps the count at one page without touching the list.
 */
package cn.melsavio.libraries.base;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lib.core.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class HMFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<PageItem> items = new ArrayList<>();
    public FragmentManager fragmentManager;
    public boolean justShowFirst;

    public HMFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public HMBaseFragment getItem(int position) {
        return items.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    public void setPageTitle(int position, String title) {
        items.get(position).title = title;
    }

    public void addItem(HMBaseFragment fragment, String title) {
        items.add(new PageItem(fragment, title));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base class is not called here, so the fragment is not detached when its page leaves
        // the pager; it is only marked with setNeedPopulate.
        Logger.debug("HMFragmentPagerAdapter", "destroyItem -> " + position);
        ((HMBaseFragment) object).setNeedPopulate();
    }

    @Override
    public int getCount() {
        if (justShowFirst) {
            return 1;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public List<PageItem> getItems() {
        return items;
    }

    public void setItems(List<PageItem> items) {
        clear();
        // A null or empty list leaves the adapter empty after clear.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (getCount() > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (PageItem pageItem : items) {
                transaction.remove(pageItem.fragment);
            }
            transaction.commit();
            // run the pending removals right away
            fragmentManager.executePendingTransactions();
            // The list is emptied only after the fragments have been removed, since the loop above
            // needs them.
            items.clear();
        }
    }

    public void setJustShowFirst(boolean justShowFirst) {
        this.justShowFirst = justShowFirst;
        notifyDataSetChanged();
    }

    public static class PageItem {
        public HMBaseFragment fragment;
        public String title;

        public PageItem(HMBaseFragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }
    }
}
