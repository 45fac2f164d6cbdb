/*
 * Tests FragmentPagerAdapter_web inside a ViewPager of a FragmentActivity. Two Page fragments are
 * added, one with add and one with addAll, and the main looper is idled so the support
 * FragmentManager attaches them. The tests check that both pages are added with their views inside
 * the pager. With one title for two pages, page 0 has no title; once a second title is added, page
 * 1 reads it. remove skips an index past the end, and clear detaches every page.
 */
package com.elradex.mp3.downloader.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J5: pages of fragments in a support ViewPager. */
@RunWith(RobolectricTestRunner.class)
public class FragmentPagerAdapter_webTest {

    /**
     * Public, static and with a no-argument constructor, so the fragment manager can re-create it;
     * its view is a bare TextView.
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(getActivity());
        }
    }

    private ViewPager pager;
    private FragmentPagerAdapter_web adapter;
    private final Page first = new Page();
    private final Page second = new Page();

    @Before
    public void addTwoPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        pager = new ViewPager(activity);
        // The pager needs an id because the fragment manager places each page fragment into its
        // container by view id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        adapter = new FragmentPagerAdapter_web(activity.getSupportFragmentManager());
        pager.setAdapter(adapter);
        adapter.add(first);
        adapter.addAll(Arrays.<Fragment>asList(second));
        // Idling commits the fragment transactions the pager started, so the pages are added and
        // have views.
        idle();
    }

    @Test
    public void addedPagesShowAndAreTitledOnlyWithOneTitleEach() {
        assertTrue(first.isAdded() && second.isAdded());
        // Each page view is a direct child of the pager.
        assertSame(pager, first.getView().getParent());
        assertSame(pager, second.getView().getParent());

        adapter.addTitle("One");
        // One title for two pages gives no title even for page 0.
        assertNull(adapter.getPageTitle(0));
        adapter.addTitles(Arrays.asList("Two"));
        assertEquals("Two", adapter.getPageTitle(1));
    }

    @Test
    public void removeIgnoresOutOfRangeAndClearRemovesEveryPage() {
        adapter.remove(0);
        // Index 5 is past the end and is ignored rather than throwing.
        adapter.remove(5);
        idle();
        assertFalse(first.isAdded());
        // fragmentList is read directly, so after removing index 0 only the second page remains.
        assertEquals(Arrays.asList(second), adapter.fragmentList);

        adapter.clear();
        idle();
        assertFalse(second.isAdded());
        assertEquals(0, adapter.getCount());
        // Clearing also removes every page view from the pager.
        assertEquals(0, pager.getChildCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
