/*
 * Reacts to the aerobar ViewPager's scroll callbacks for one AeroBarViewHolder. Each scroll stores
 * the position in the shared AeroBarManager.INSTANCE. The first scroll that comes to rest stands
 * in for selecting page 0. State changes start or stop auto-scrolling: the idle state posts the
 * holder's autoScroller. Dragging sets the manager's isSaving flag, which
 * AeroBarViewHolder.scrollToPage also reads.
 */
package com.zomato.android.zcommons.aerobar;

import androidx.viewpager.widget.ViewPager;

import com.zomato.android.zcommons.legacyViews.AutoTransitionViewPager;
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider;

import java.util.ArrayList;

public final class AeroBarPageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final AeroBarViewHolder holder;

    public AeroBarPageChangeListener2(AeroBarViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Overwritten on every scroll callback, so pendingCount holds the most recent scrolled
        // position rather than a count.
        AeroBarManager.INSTANCE.pendingCount = position;
        AeroBarViewHolder viewHolder = holder;
        // ViewPager reports no selection for its starting page. The first callback at rest, with
        // zero offset and zero pixels, is therefore treated as selecting page 0, and
        // initialScrollDone limits this to once per holder.
        if (!viewHolder.initialScrollDone && positionOffset == 0.0F && positionOffsetPixels == 0) {
            onPageSelected(0);
            viewHolder.initialScrollDone = true;
        }

    }

    @Override
    public final void onPageSelected(int position) {
        AeroBarManager aerobarManager = AeroBarManager.INSTANCE;
        try {
            ArrayList<AeroBarItem> items = aerobarManager.getItems();
            // The bounds check skips negative or too-large positions without an exception.
            if (position >= 0 && position < items.size()) {
                AeroBarItem item = items.get(position);
            }
        } catch (IndexOutOfBoundsException e) {
            AtomicLibProvider atomicLibProvider = com.facebook.internal.security.SharedAppState.uiInitProvider;
            if (atomicLibProvider != null) {
                atomicLibProvider.logThrowable(e);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        AeroBarViewHolder viewHolder = holder;

        switch (state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE. Auto transition is re-enabled, and unless
        // isSaving is set, any queued autoScroller is removed before a new one is posted 3500 ms
        // later, so at most one is pending.
        case 0:
            viewHolder.viewPager.autoTransitionEnabled = true;
            if (AeroBarManager.INSTANCE.isSaving) {
                break;
            }
            viewHolder.viewPager.removeCallbacks(viewHolder.autoScroller);
            AutoTransitionViewPager viewPage = viewHolder.viewPager;
            viewPage.postDelayed(viewHolder.autoScroller, 3500L);
            break;
        // State 1 is SCROLL_STATE_DRAGGING. Setting isSaving makes the idle branch stop
        // rescheduling, and makes scrollToPage stop moving pages while the flag stays true.
        case 1:
            viewHolder.viewPager.autoTransitionEnabled = false;
            AeroBarManager.INSTANCE.isSaving = true;
            break;
        // Any other state, such as SCROLL_STATE_SETTLING, only pauses auto transition until the
        // pager goes idle again.
        default:
            viewHolder.viewPager.autoTransitionEnabled = false;
            break;
        }
    }
}
