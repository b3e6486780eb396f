package com.zomato.android.zmediakit;

public final class MediaKitAttrs {
    public static final int[] BottomBackgroundView;

    static {
        // Attribute ids for a styleable, kept in this order for index lookups.
        BottomBackgroundView = new int[]{2130969783, 2130970245};
    }

    /**
     * The player view's styleable, read by index in the same order (0: hideable controls layout,
     * 1: non-hideable layout).
     */
    public static final int[] attrIds = BottomBackgroundView;
}
