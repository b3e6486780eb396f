package com.zomato.ui.atomiclib;

/**
 * Attribute id arrays read by position; ids must stay in ascending order and callers index into
 * them directly.
 */
public final class AtomicStyleable {
    public static final int[] attrsD = {
            2130969490,
            2130969841,
            2130969843,
            2130969846,
            2130969849,
            2130969850,
            2130969852,
            2130969853,
            2130969854,
            2130969855,
            2130969856,
            2130969858,
            2130970145
    };
    public static final int[] attrsE = {
            2130969518,
            2130969676
    };
    public static final int[] attrsF = {
            2130970396,
            2130970405
    };
    public static final int[] attrsG = {
            2130969494,
            2130969498,
            2130969501,
            2130970397,
            2130970398,
            2130970399,
            2130970633,
            2130970639
    };
    public static final int[] attrsH = {
            2130968744,
            2130970530
    };
    public static final int[] attrsI = {
            2130970522,
            2130970523,
            2130970524,
            2130970528,
            2130970536,
            2130970541,
            2130970542,
            2130970546
    };
    public static final int[] attrsJ = {
            2130971069,
            2130971079
    };
    public static final int[] attrsK = {
            2130968743,
            2130969536,
            2130970634
    };
    public static final int[] attrsL = {
            2130969819,
            2130969820
    };
    public static final int[] attrsM = {
            2130968743,
            2130969496,
            2130969499,
            2130969500,
            2130969536,
            2130970635,
            2130970636
    };
    public static final int[] attrsN = {
            2130970380
    };
    public static final int[] attrsO = {
            2130971132,
            2130971133,
            2130971134
    };
    public static final int[] attrsP = {
            2130968667
    };
    public static final int[] attrsQ = {
            2130969752,
            2130969874,
            2130969877,
            2130970506,
            2130970507,
            2130970648,
            2130971135,
            2130971136
    };
    /**
     * Framework ids (smaller values) precede app ids here to keep the array sorted as
     * obtainStyledAttributes requires.
     */
    public static final int[] attrsR = {
            16842904,
            16842923,
            16842927,
            16843087,
            16843091,
            16843094,
            2130970852
    };
    public static final int[] attrsS = {
            2130970670,
            2130970671
    };
    public static final int[] attrsT = {
            2130970668
    };
    public static final int[] attrsU = {
            2130970669
    };
    public static final int[] attrsV = {
            2130968851,
            2130968862,
            2130971041,
            2130971042
    };
    public static final int[] attrsW = {
            2130970852
    };
    /**
     * ZTriangle reads index 0 as fill color and index 1 as direction, so the order here fixes
     * those meanings.
     */
    public static final int[] attrsX = {
            2130970996,
            2130970997
    };
    public static final int[] attrsY = {
            2130969523,
            2130970780,
            2130970781,
            2130971007,
            2130971008
    };
    public static final int[] attrsZ = {
            2130969502,
            2130969503,
            2130970013,
            2130970374,
            2130970680,
            2130971157,
            2130971158,
            2130971159,
            2130971160
    };
    public static final int[] imageAttrs = {
            2130969995,
            2130970003,
            2130970009
    };
    /**
     * Same ids as attrsL; IconFont reads index 0 as touch feedback and index 1 as shadow.
     */
    public static final int[] labelAttrs = {
            2130969819,
            2130969820
    };
    public static final int[] textAttrs = {
            16842927,
            2130969509,
            2130969793,
            2130969899,
            2130970026,
            2130970147,
            2130970266,
            2130971062
    };
    /**
     * ZTextView reads index 0 as its text view type (an int): the same attr as attrsW, the last of
     * textViewStyleable (attrsR), which StaticTextView reads as its text view type.
     */
    public static final int[] textViewAttrs = attrsW;
    /**
     * StaticTextView: textColor, ellipsize, gravity, text, maxLines, minLines, text view type.
     */
    public static final int[] textViewStyleable = attrsR;
    /**
     * ZRoundedImageView reads index 0 as its aspect ratio (a float); one attr, as attrsP.
     */
    public static final int[] ZRoundedImageView = attrsP;
    /**
     * ZSeparator reads indices 1, 2, 5 and 7 (indents, type) and 6 (color) of eight attrs of one
     * prefix, as the close ids of attrsI.
     */
    public static final int[] ZSeparator = attrsI;
    /**
     * ZTruncatedTextView: delimiter, tail color, tail text, truncate, truncate length; the ids of
     * attrsY follow that order (two pairs of neighbouring ids).
     */
    public static final int[] truncatedTextViewAttrs = attrsY;

    /**
     * The stepper's attributes: size type (index 0) and version (index 1).
     */
    public static final int[] ZStepper = attrsS;

    /**
     * The overflow pager indicator's attributes, read by index: 0 animated, 1 background colour,
     * 2 default dot colour, 4 selected colour, 5 selected border colour, 10 spacing, 11 indicator
     * type, 12 max shown count (the thirteen of attrsD).
     */
    public static final int[] overflowIndicatorAttrs = attrsD;

    /**
     * The rating views' colour attributes: 0 default (empty star) colour, 1 filled colour; the
     * rating styleable of IndicatorStyleable.
     */
    public static final int[] ratingAttrs = com.zomato.ui.lib.IndicatorStyleable.styleableRating;

    /**
     * The switch's colours: 0 checked thumb, 1 checked track, 2 unchecked thumb, 3 unchecked
     * track (two ids of one letter, then two of another, as attrsV).
     */
    public static final int[] ZSwitch = attrsV;

    /**
     * The progress loader's colour (index 0).
     */
    public static final int[] ZProgressLoader = attrsN;

    /**
     * The search bar: 0 flipper auto start, 1 hint.
     */
    public static final int[] VSearchBar = attrsE;

    /**
     * The rating snippet item: 0 dimen config, 1 rating view type.
     */
    public static final int[] RatingSnippetItem = attrsJ;

    /**
     * The circular star rating view: 0 star spacing, 1 dimen config, 2 star count.
     */
    public static final int[] starRatingAttrs = attrsO;
}
