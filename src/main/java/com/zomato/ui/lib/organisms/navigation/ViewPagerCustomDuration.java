package com.zomato.ui.lib.organisms.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerCustomDuration extends WrapContentViewPager {
    public DurationScroller durationScroller = null;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        installCustomScroller();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        installCustomScroller();
    }

    /**
     * Swaps ViewPager's private scroller for a DurationScroller through reflection, keeping the
     * interpolator read from a static field; it runs in both constructors.
     */
    public final void installCustomScroller() {
        try {
            // Here we get a reference to the Field that mScroller lives in
            Field declaredField = ViewPager.class.getDeclaredField("y");
            declaredField.setAccessible(true);

            // Here we get a reference to the Field for the interpolator that mScroller uses
            Field declaredField2 = ViewPager.class.getDeclaredField("M0");
            declaredField2.setAccessible(true);

            // Then we pass in an instance of our custom Scroller, grabbing the default interpolator
            // and set it to this viewPager.
            durationScroller = new DurationScroller(getContext(), (Interpolator) declaredField2.get(null));
            declaredField.set(this, durationScroller);
        } catch (Exception e) {
            // IGNORE
        }
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        // No-op when the custom scroller could not be installed.
        if (durationScroller != null) {
            durationScroller.durationFactor = scrollFactor;
        }
    }

    /**
     * A Scroller that scales every requested scroll duration by durationFactor, which starts at 1
     * and so leaves durations unchanged.
     */
    public final class DurationScroller extends Scroller {
        public double durationFactor = 1;

        public DurationScroller(Context context) {
            super(context);
        }

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public DurationScroller(Context context, Interpolator interpolator, boolean flag) {
            super(context, interpolator, flag);
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Calculate a new duration
            int newDuration = (int) (duration * durationFactor);
            // Call super with a new value of duration
            super.startScroll(startX, startY, dx, dy, newDuration);
        }
    }
}
