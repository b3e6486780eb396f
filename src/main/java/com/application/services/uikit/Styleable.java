package com.application.services.uikit;

import com.application.services.partner.R;

/**
 * Attribute arrays of the uikit's custom views. Callers read the typed arrays by position, so the
 * order of each array is the order of the indices they use (declared in this order in
 * res/values/attrs_uikit_views.xml, which gives them ascending ids).
 */
public final class Styleable {
    /** 0 touch enabled, 1 shadow on the icon font. */
    public static final int[] IconFont = {R.attr.zmIconFontTouchEnabled, R.attr.zmIconFontShadow};

    /** 0 left indent, 1 right indent, 2 both sides, 3 type, 4 colour. */
    public static final int[] LineSeparator = {
            R.attr.zmSeparatorLeftIndented,
            R.attr.zmSeparatorRightIndented,
            R.attr.zmSeparatorBothSideIndented,
            R.attr.zmSeparatorType,
            R.attr.zmSeparatorLineColor
    };

    /** 0 the maximum progress. */
    public static final int[] CircularArcProgressView = {R.attr.zmArcProgressMax};

    /**
     * 0 animator enabled, 1 animator, 2 reverse animator, 3 drawable, 4 unselected drawable,
     * 5 gravity, 6 height, 7 selected colour, 8 unselected colour, 9 margin, 10 orientation,
     * 11 radius, 12 width.
     */
    public static final int[] indicatorAttrs = {
            R.attr.zmIndicatorAnimatorEnabled,
            R.attr.zmIndicatorAnimator,
            R.attr.zmIndicatorAnimatorReverse,
            R.attr.zmIndicatorDrawable,
            R.attr.zmIndicatorDrawableUnselected,
            R.attr.zmIndicatorGravity,
            R.attr.zmIndicatorHeight,
            R.attr.zmIndicatorSelectedColor,
            R.attr.zmIndicatorUnselectedColor,
            R.attr.zmIndicatorMargin,
            R.attr.zmIndicatorOrientation,
            R.attr.zmIndicatorRadius,
            R.attr.zmIndicatorWidth
    };

    /** 0 whether the count text is hidden, 1 the layout type. */
    public static final int[] ResRatingView = {R.attr.zmRatingHideCount, R.attr.zmRatingLayoutType};

    private Styleable() {
    }
}
