/*
 * Holds fixed integer arrays, one per widget kind, in a final class with no methods. A reader
 * finds each value by its position in an array, so reordering entries changes what every index
 * means. Several arrays reuse the same values.
 */
package com.zomato.sushilib;

public final class StyleableIds {
    /**
     * Seven entries; cardAttrs and iconAttrs both start with this array's second value.
     */
    public static final int[] buttonAttrs = {
            16843014,
            2130969415,
            2130970373,
            2130970478,
            2130970503,
            2130970851,
            2130970936
    };
    public static final int[] cardAttrs = {
            2130969415,
            2130970936
    };
    public static final int[] chipAttrs = {
            2130969885
    };
    /**
     * Its one value is also the first entry of progressAttrs.
     */
    public static final int[] dividerAttrs = {
            16843037
    };
    public static final int[] iconAttrs = {
            2130969415
    };
    public static final int[] progressAttrs = {
            16843037,
            2130969425,
            2130969426,
            2130969427,
            2130969428,
            2130969429
    };
    /**
     * Entries five to nine here equal the first five of tabAttrs and toolbarAttrs, so those three
     * arrays agree on that run.
     */
    public static final int[] spinnerAttrs = {
            16842904,
            2130968787,
            2130968789,
            2130968802,
            2130969558,
            2130969561,
            2130969563,
            2130969564,
            2130969567,
            2130970674,
            2130970835
    };
    public static final int[] switchAttrs = {
            16842904,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            2130968750,
            2130970768,
            2130970769,
            2130970771
    };
    public static final int[] tabAttrs = {
            16843296,
            2130969558,
            2130969561,
            2130969563,
            2130969564,
            2130969567,
            2130969569,
            2130969588
    };
    public static final int[] toolbarAttrs = {
            2130969558,
            2130969561,
            2130969563,
            2130969564,
            2130969567,
            2130969569,
            2130970835
    };
    /**
     * Its one value is also the tenth entry of spinnerAttrs.
     */
    public static final int[] badgeAttrs = {
            2130970674
    };
}
