package com.zomato.android.zcommons.legacyViews.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The dots of a ViewPager: one per page, the current page's dot selected. The dots are rebuilt
 * when the page changes and when the pager's adapter reports a change through
 * {@link #getDataSetObserver()}.
 */
public class CircleIndicator extends PageIndicator {
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            createIndicators(position);
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            createIndicators(viewPager != null ? viewPager.getCurrentItem() : 0);
        }
    };

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Follows the pages of viewPager, starting from its current page. */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            createIndicators(viewPager.getCurrentItem());
        }
    }

    /** Registered on the pager's adapter, so the dots follow its page count. */
    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    private void createIndicators(int selectedPosition) {
        removeAllViews();
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        int count = adapter != null ? adapter.getCount() : 0;
        if (count <= 0) {
            lastSelectedPosition = -1;
            return;
        }
        selectDot(count, selectedPosition);
        lastSelectedPosition = selectedPosition;
    }
}
