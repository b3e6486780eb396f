/*
 * Owns the aerobar's auto-scrolling ViewPager, its circle indicator and the runnable that advances
 * pages. bind attaches a new AeroBarPageChangeListener2 and creates the adapter only on first use,
 * linking the indicator to it. It then copies AeroBarManager's current items into the adapter,
 * with the indicator shown only for more than one item. Auto-scrolling runs in a loop: the
 * listener posts autoScroller when the pager goes idle, and run calls scrollToPage. scrollToPage
 * moves only while the pager permits auto transition, no touch is pending, isSaving is false and
 * the manager's communicator flag is true.
 */
package com.zomato.android.zcommons.aerobar;

import android.animation.Animator;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;

import com.application.services.partner.R;
import com.zomato.android.zcommons.legacyViews.AutoTransitionViewPager;
import com.zomato.android.zcommons.legacyViews.indicator.CircleIndicator;
import com.zomato.commons.helpers.ListUtils;

import java.util.ArrayList;

public final class AeroBarViewHolder extends BaseAeroBarViewHolder {

    public final CircleIndicator indicator;

    public final AutoScrollRunnable autoScroller;

    public final AutoTransitionViewPager viewPager;

    public boolean initialScrollDone = false;

    public AeroBarViewHolder(View view) {
        viewPager = view.findViewById(R.id.viewpager_aerobar);
        indicator = view.findViewById(R.id.indicator_aerobar);
        autoScroller = new AutoScrollRunnable();
    }

    @Override
    public void bind(Context context, boolean gone, Animator.AnimatorListener callback, boolean isSush, boolean isColorInverted) {
        // A new listener replaces the previous one on every bind.
        viewPager.setOnPageChangeListener(new AeroBarPageChangeListener2(this));
        AeroBarPagerAdapter aeroBarPagerAdapter;
        // The indicator is linked and its observer registered only when the adapter is first
        // created, so rebinding does not register the same observer twice.
        if (viewPager.getAdapter() == null) {
            aeroBarPagerAdapter = new AeroBarPagerAdapter(context);
            viewPager.setAdapter(aeroBarPagerAdapter);
            indicator.setViewPager(viewPager);
            DataSetObserver dataSetObserver = indicator.getDataSetObserver();
            aeroBarPagerAdapter.registerDataSetObserver(dataSetObserver);
        } else {
            aeroBarPagerAdapter = (AeroBarPagerAdapter) viewPager.getAdapter();
        }
        AeroBarManager instance = AeroBarManager.INSTANCE;
        ArrayList<AeroBarItem> items = instance.getItems();

        // Keeps up to three pages on each side of the current one attached.
        viewPager.setOffscreenPageLimit(3);
        // An empty or null list is replaced, then the list is cleared and refilled, so the adapter
        // keeps its own copy of the manager's items as they were at bind time.
        if (ListUtils.isNullOrEmpty(aeroBarPagerAdapter.items)) {
            aeroBarPagerAdapter.items = new ArrayList();
        }
        aeroBarPagerAdapter.items.clear();
        aeroBarPagerAdapter.items.addAll(items);
        aeroBarPagerAdapter.notifyDataSetChanged();
        // With one item or none, there is nothing to page through, so the indicator is hidden.
        indicator.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);

        instance.getCommunicatorFlag();
        throw null;
    }

    /**
     * Sets autoTransitionPending on the pager found under the touched view, which makes
     * scrollToPage a no-op while the flag is set.
     */
    @Override
    public void onTouch(View view) {
        ((AutoTransitionViewPager) view.findViewById(R.id.viewpager_aerobar)).autoTransitionPending = true;

    }

    /**
     * Any failed condition drops the request silently; nothing is retried or queued.
     */
    public final void scrollToPage(int int_param) {
        if (viewPager.autoTransitionEnabled && !viewPager.autoTransitionPending) {
            AeroBarManager aeandBarManager = AeroBarManager.INSTANCE;
            if (!aeandBarManager.isSaving && aeandBarManager.getCommunicatorFlag()) {
                viewPager.setCurrentItem(int_param, true);
            }
        }

    }

    public final class AutoScrollRunnable implements Runnable {
        /**
         * Reports zero pages when the pager has no adapter.
         */
        public final int getPageCount() {
            return viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        }

        // Moves to the next page, wrapping back to the first one after the last.
        @Override
        public final void run() {
            if (viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                // With three pages, current 0 goes to 1 and current 1 goes to 2. At 2, the last
                // page, it goes back to 0. With a single page, current 0 equals count minus one
                // and the count is 1, so nothing moves.
                if (currentItem != this.getPageCount() - 1) {
                    scrollToPage(currentItem + 1);
                } else if (currentItem == this.getPageCount() - 1 && this.getPageCount() != 1) {
                    scrollToPage(0);
                }
            }
        }
    }

}
