/*
 * Shows a row or column of dot views that mark pages. Each constructor calls initAttributes once
 * to resolve dot size, spacing, drawables, animators, orientation and gravity from XML or from
 * defaults. selectDot then appends one dot per page through addDot, adding to any children already
 * present. The chosen page gets the selected drawable and animator, and every other page gets the
 * unselected ones. In fit-to-width mode, selectDot first narrows the dot width so the dots fit the
 * screen width minus this view's margins.
 */
package com.zomato.android.zcommons.legacyViews.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.application.services.partner.R;
import com.zomato.android.zcommons.ZCommonsAttrs;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

public class PageIndicator extends LinearLayout {
    /**
     * Set on both sides of each dot along the orientation, so neighbouring dots sit 2 * itemMargin
     * apart; it is read from the radius attribute.
     */
    public int itemMargin;
    public int itemWidth;
    public int itemHeight;
    public boolean fitToWidth;
    /**
     * Width each dot gets when fitToWidth is on; selectDot sets it before it adds any dots.
     */
    public int fittedWidth;
    /**
     * A single instance shared by all dots: addDot points it at each new view in turn.
     */
    public Animator selectedAnimator;
    public Animator unselectedAnimator;
    public Animator reverseAnimator;
    public int selectedResId;
    public int unselectedResId;
    public Animator resetAnimator;
    public int lastSelectedPosition;

    public PageIndicator(final Context context) {
        super(context);
        this.itemMargin = -1;
        this.itemWidth = -1;
        this.itemHeight = -1;
        this.fitToWidth = false;
        this.fittedWidth = -1;
        this.lastSelectedPosition = -1;
        this.initAttributes(context, null);
    }

    public PageIndicator(final Context context, final AttributeSet set) {
        super(context, set);
        this.itemMargin = -1;
        this.itemWidth = -1;
        this.itemHeight = -1;
        this.fitToWidth = false;
        this.fittedWidth = -1;
        this.lastSelectedPosition = -1;
        this.initAttributes(context, set);
    }

    public PageIndicator(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.itemMargin = -1;
        this.itemWidth = -1;
        this.itemHeight = -1;
        this.fitToWidth = false;
        this.fittedWidth = -1;
        this.lastSelectedPosition = -1;
        this.initAttributes(context, set);
    }

    public PageIndicator(final Context context, final AttributeSet set, final int n, final int n2) {
        super(context, set, n, n2);
        this.itemMargin = -1;
        this.itemWidth = -1;
        this.itemHeight = -1;
        this.fitToWidth = false;
        this.fittedWidth = -1;
        this.lastSelectedPosition = -1;
        this.initAttributes(context, set);
    }

    private int getComputedScreenWidth() {
        // Screen width minus this view's start and end margins. The layout params must already be
        // MarginLayoutParams, so the view needs a parent first.
        return ViewUtils2.INSTANCE.getScreenWidth() - ((ViewGroup.MarginLayoutParams)this.getLayoutParams()).getMarginStart() - ((ViewGroup.MarginLayoutParams)this.getLayoutParams()).getMarginEnd();
    }

    /**
     * n is a drawable resource id. A shared animator that is still running is ended and cancelled
     * before it moves to the new dot.
     */
    public final void addDot(final int orientation, final int n, final Animator animator) {
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        final View view = new View(this.getContext());
        view.setBackgroundResource(n);
        this.addView(view, this.fitToWidth ? this.fittedWidth : this.itemWidth, this.itemHeight);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        // 0 means horizontal, so the spacing goes left and right; otherwise it goes top and
        // bottom.
        if (orientation == 0) {
            layoutParams.leftMargin = this.itemMargin;
            layoutParams.rightMargin = this.itemMargin;
        }
        else {
            layoutParams.topMargin = this.itemMargin;
            layoutParams.bottomMargin = this.itemMargin;
        }
        view.setLayoutParams(layoutParams);
        animator.setTarget(view);
        animator.start();
    }

    /**
     * n is the page count and n2 is the selected index. An n2 outside 0..n-1 leaves every dot
     * unselected.
     */
    public final void selectDot(final int n, final int n2) {
        final int orientation = this.getOrientation();
        if (this.fitToWidth) {
            final int computedScreenWidth = this.getComputedScreenWidth();
            final int itemMargin = this.itemMargin;
            final int n3 = computedScreenWidth + itemMargin;
            final int itemWidth = this.itemWidth;
            // Number of dots, each itemWidth wide with a margin on both sides, that fit in the
            // available width plus one margin.
            final int visibleRadiiCount = n3 / (itemMargin * 2 + itemWidth);
            // Requiring n >= visibleRadiiCount > 0 also keeps n above zero for the division below.
            // Example: with 500 px available, margin 10, width 40 and height 8, n3 is 510 and each
            // dot takes 60, so 8 fit. For 15 pages, n4 = 510/15 - 20 = 14, and max(8, 14) gives
            // 14.
            if (visibleRadiiCount > 0 && n >= visibleRadiiCount) {
                final int n4 = n3 / n - itemMargin * 2;
                final int itemHeight = this.itemHeight;
                // The floor is itemHeight, or 10 px when dots are taller than they are wide.
                this.fittedWidth = Math.max(itemHeight > itemWidth ? 10 : itemHeight, n4);
            }
            else {
                this.fittedWidth = this.itemWidth;
            }
        }
        for (int i = 0; i < n; ++i) {
            if (n2 == i) {
                this.addDot(orientation, this.selectedResId, this.selectedAnimator);
            }
            else {
                this.addDot(orientation, this.unselectedResId, this.unselectedAnimator);
            }
        }
    }

    /**
     * Negative dimensions mean unset and fall back to 10 dp. Without an attribute set, the
     * defaults are the scale_with_alpha animation, red_radius, horizontal orientation and gravity
     * 17.
     */
    public final void initAttributes(final Context context, final AttributeSet set) {
        int indicatorHeight;
        int indicatorWidth;
        int indicatorRadius;
        int zIndicatorAnimation;
        int zIndicatorAnimationReverse;
        int i;
        int indicatorUnselected;
        boolean fitToWidth;
        int gravity;
        int orientation;
        if (set == null) {
            indicatorWidth = indicatorHeight = indicatorRadius = -1;
            zIndicatorAnimation = R.animator.scale_with_alpha;
            zIndicatorAnimationReverse = 0;
            i = R.drawable.red_radius;
            indicatorUnselected = 0;
            orientation = 0;
            fitToWidth = false;
            gravity = 17;
        }
        else {
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, ZCommonsAttrs.ATTRS_PRIMARY);
            indicatorWidth = obtainStyledAttributes.getDimensionPixelSize(12, -1);
            indicatorHeight = obtainStyledAttributes.getDimensionPixelSize(6, -1);
            indicatorRadius = obtainStyledAttributes.getDimensionPixelSize(9, -1);
            zIndicatorAnimation = obtainStyledAttributes.getResourceId(1, R.animator.scale_with_alpha);
            zIndicatorAnimationReverse = obtainStyledAttributes.getResourceId(2, 0);
            i = obtainStyledAttributes.getResourceId(3, R.drawable.red_radius);
            indicatorUnselected = obtainStyledAttributes.getResourceId(4, i);
            orientation = obtainStyledAttributes.getInt(10, -1);
            gravity = obtainStyledAttributes.getInt(5, -1);
            fitToWidth = obtainStyledAttributes.getBoolean(11, false);
            obtainStyledAttributes.recycle();
        }
        // 10 dp converted to pixels and rounded; at density 3 this gives 30.
        final int itemWidth = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, this.getResources().getDisplayMetrics()) + 0.5f);
        int n;
        if (indicatorWidth < 0) {
            n = itemWidth;
        }
        else {
            n = indicatorWidth;
        }
        this.itemWidth = n;
        int n2;
        if (indicatorHeight < 0) {
            n2 = itemWidth;
        }
        else {
            n2 = indicatorHeight;
        }
        this.itemHeight = n2;
        if (indicatorRadius < 0) {
            indicatorRadius = itemWidth;
        }
        this.itemMargin = indicatorRadius;
        this.fitToWidth = fitToWidth;
        // Each load builds a separate Animator from the resource, so the instances do not share
        // state.
        this.resetAnimator = AnimatorInflater.loadAnimator(this.getContext(), zIndicatorAnimation);
        (this.selectedAnimator = AnimatorInflater.loadAnimator(this.getContext(), zIndicatorAnimation)).setDuration(0L);
        // Without a reverse resource, the forward animation is reused with ReverseInterpolator so
        // that it plays backwards.
        if (zIndicatorAnimationReverse == 0) {
            (this.reverseAnimator = AnimatorInflater.loadAnimator(this.getContext(), zIndicatorAnimation)).setInterpolator(new ReverseInterpolator());
        }
        else {
            this.reverseAnimator = AnimatorInflater.loadAnimator(this.getContext(), zIndicatorAnimationReverse);
        }
        if (zIndicatorAnimationReverse == 0) {
            (this.unselectedAnimator = AnimatorInflater.loadAnimator(this.getContext(), zIndicatorAnimation)).setInterpolator(new ReverseInterpolator());
        }
        else {
            this.unselectedAnimator = AnimatorInflater.loadAnimator(this.getContext(), zIndicatorAnimationReverse);
        }
        // The selected and unselected animators both run with zero duration, so each dot jumps
        // straight to its end state.
        this.unselectedAnimator.setDuration(0L);
        // A zero selected id falls back to red_radius, and a zero unselected id falls back to the
        // selected id i.
        this.selectedResId = i != 0 ? i : R.drawable.red_radius;
        this.unselectedResId = indicatorUnselected != 0 ? indicatorUnselected : i;
        byte newOrientation;
        // Only 1 gives a vertical layout; unset (-1) and any other value give a horizontal one.
        if (orientation != 1) {
            newOrientation = 0;
        }
        else {
            newOrientation = 1;
        }
        this.setOrientation((int)newOrientation);
        int zeroGravity;
        // Unset gravity (-1) falls back to 17, which is Gravity.CENTER.
        if (gravity < 0) {
            zeroGravity = 17;
        }
        else {
            zeroGravity = gravity;
        }
        this.setGravity(zeroGravity);
    }

    /**
     * Maps the input t to |1 - t|, so 0 becomes 1, 0.25 becomes 0.75 and 1 becomes 0.
     */
    public final class ReverseInterpolator implements Interpolator
    {
        @Override
        public final float getInterpolation(float abs) {
            abs = Math.abs(1.0f - abs);
            return abs;
        }
    }
}
