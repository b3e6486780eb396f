/*
 * Holds seven static int arrays of attribute ids. Within each array the values are listed in
 * ascending order, and a view that reads styled attributes through one array gets each value back
 * at that entry's position.
 */
package com.zomato.android.zcommons;

/**
 * Container to hold an array of Android Attr styleables, which can then be used in custom views.
 */

public final class ZCommonsAttrs {

    /**
     * Thirteen consecutive ids; an entry's position here is the index its value is read back at.
     */
    public static final int[] ATTRS_PRIMARY = new int[]{2130968884, 2130968885,
            2130968886, 2130968887, 2130968888, 2130968889,
            2130968890, 2130968891, 2130968892,
            2130968893, 2130968894, 2130968895, 2130968896};

    /**
     * The first entry is lower than the rest, so it keeps index 0 and the ascending order holds.
     */
    public static final int[] ATTRS_SECONDARY = new int[]{
            16842964,
            2130971009,
            2130971010,
            2130971011,
            2130971012,
            2130971013,
            2130971023};

    public static final int[] ATTRS_TERTIARY = new int[]{
            2130970238,
            2130970279};

    public static final int[] ATTRS_QUATERNARY = new int[]{2130969817, 2130970015,
            2130970235, 2130970236, 2130971144};

    public static final int[] ATTRS_QUINARY = new int[]{
            2130970227,
            2130970228,
            2130970240,
            2130970241,
            2130970242,
            2130970243,
            2130970244
    };

    public static final int[] ATTRS_SENARY = new int[]{
            2130971109
    };

    /**
     * Five ids in ascending order, like every other array here.
     */
    public static final int[] ATTRS_SEPTENARY = new int[]{
            2130968643,
            2130968811,
            2130969601,
            2130971107,
            2130971108
    };
}
