package com.zomato.android.zmediakit;

public final class MediaKitAttrs {
    public static final int[] BottomBackgroundView;

    static {
        // Attribute ids for a styleable, kept in this order for index lookups.
        BottomBackgroundView = new int[]{2130969783, 2130970245};
    }
}
