/*
 * ViewPager adapter that drives a FragmentManager directly, with no cache of its own. Pages
 * entering view are added the first time and shown after that; pages leaving view are only hidden.
 * Only remove and clear actually detach fragments from the manager. fragmentList and titles are
 * parallel lists filled by separate calls, and titles are used only when both lists have the same
 * size.
 */
package com.elradex.mp3.downloader.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter_web extends PagerAdapter {
    public List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    FragmentManager manager;

    public FragmentPagerAdapter_web(FragmentManager manager) {
        this.manager = manager;
    }

    public void add(Fragment fragment) {
        fragmentList.add(fragment);
        notifyDataSetChanged();
    }

    public void addAll(List<Fragment> fragments) {
        fragmentList.addAll(fragments);
        notifyDataSetChanged();
    }

    public void addTitles(List<String> titles) {
        this.titles.addAll(titles);
    }

    public void addTitle(String title) {
        this.titles.add(title);
    }

    public void remove(int position) {
        // Positions at or past the end are ignored. Only a fragment that is already attached needs
        // a remove transaction; the list entry is dropped either way.
        if (position < fragmentList.size()) {
            Fragment fragment = fragmentList.get(position);
            if (fragment.isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(fragment);
                transaction.commitAllowingStateLoss();
            }

            fragmentList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragmentList.get(position);

        FragmentTransaction transaction = manager.beginTransaction();
        // A fragment that was hidden by destroyItem is still added, so it is shown again rather
        // than added a second time.
        if (!fragment.isAdded()) {
            transaction.add(container.getId(), fragment);
        } else {
            transaction.show(fragment);
        }

        transaction.commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view only when that view is the fragment's root view.
        return view == ((Fragment) object).getView();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, with three fragments and two titles the sizes differ, so the title falls
        // back to the PagerAdapter default.
        if (titles.size() > 0 && titles.size() == fragmentList.size()) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so removals
        // and insertions show up at once.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This guard skips positions that a remove or clear has already taken out of the list.
        if (position >= getCount()) {
            return;
        }
        Fragment fragment = fragmentList.get(position);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }


    /**
     * All attached fragments are removed in one transaction before the list is emptied.
     */
    public void clear() {
        FragmentTransaction ft = manager.beginTransaction();
        for (Fragment f : fragmentList) {
            if (f.isAdded()) {
                ft.remove(f);
            }
        }
        ft.commitAllowingStateLoss();
        fragmentList.clear();
        notifyDataSetChanged();
    }

}
