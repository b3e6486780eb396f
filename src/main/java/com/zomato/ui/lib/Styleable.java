package com.zomato.ui.lib;

import com.application.services.partner.R;

/**
 * Attribute arrays of the ui lib's custom views. Callers read the typed arrays by position, so the
 * order of each array is the order of the indices they use (declared in this order in
 * res/values/attrs_ui_lib_views.xml, which gives them ascending ids).
 */
public final class Styleable {
    /**
     * 0 android:elevation, 1 background colour, 2 border colour, 3 border dash gap, 4 border dash
     * width, 5 border type, 6 border width, 7 corner radius, 8 corner type, 9 divider colour,
     * 10 divider dash gap, 11 divider dash length, 12 divider padding, 13 divider type, 14 divider
     * width, 15 elevation, 16 orientation, 17 scallop position percent, 18 scallop radius, 19 show
     * border, 20 show divider.
     */
    public static final int[] TICKET_BACKGROUND = {
            android.R.attr.elevation,
            R.attr.zmTicketBackgroundColor,
            R.attr.zmTicketBorderColor,
            R.attr.zmTicketBorderDashGap,
            R.attr.zmTicketBorderDashWidth,
            R.attr.zmTicketBorderType,
            R.attr.zmTicketBorderWidth,
            R.attr.zmTicketCornerRadius,
            R.attr.zmTicketCornerType,
            R.attr.zmTicketDividerColor,
            R.attr.zmTicketDividerDashGap,
            R.attr.zmTicketDividerDashLength,
            R.attr.zmTicketDividerPadding,
            R.attr.zmTicketDividerType,
            R.attr.zmTicketDividerWidth,
            R.attr.zmTicketElevation,
            R.attr.zmTicketOrientation,
            R.attr.zmTicketScallopPositionPercent,
            R.attr.zmTicketScallopRadius,
            R.attr.zmTicketShowBorder,
            R.attr.zmTicketShowDivider
    };

    /** 0 style type, 1 link colour, 2 max lines, 3 link text, 4 text size, 5 underline colour. */
    public static final int[] LINK_BUTTON = {
            R.attr.zmLinkButtonStyleType,
            R.attr.zmLinkButtonLinkColor,
            R.attr.zmLinkButtonMaxLines,
            R.attr.zmLinkButtonLinkText,
            R.attr.zmLinkButtonTextSize,
            R.attr.zmLinkButtonUnderlineColor
    };

    private Styleable() {
    }
}
