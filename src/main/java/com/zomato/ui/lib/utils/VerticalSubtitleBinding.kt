package com.zomato.ui.lib.utils

import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * [VerticalSubtitleUtils.bindVerticalSubtitles] as the cards call it, [horizontalPadding] in px.
 */
fun bindVerticalSubtitles(
    context: Context,
    verticalSubtitles: List<VerticalSubtitleListingData>,
    parentLayout: LinearLayout,
    textSize: Int,
    @AttrRes textColor: Int,
    @DimenRes startMargin: Int? = null,
    @DimenRes endMargin: Int? = null,
    lineLimit: Int = 2,
    expandableTextView: VerticalSubtitleView? = null,
    endIcon: Int? = null,
    @DimenRes topPaddingRes: Int? = null,
    horizontalPadding: Int? = null,
    isFilterEnabled: Boolean? = null,
    showTitle: Boolean = false,
) = VerticalSubtitleUtils.bindVerticalSubtitles(
    context, verticalSubtitles, parentLayout, textSize, textColor, startMargin, endMargin, lineLimit,
    expandableTextView, endIcon, topPaddingRes, horizontalPadding, isFilterEnabled, showTitle
)

/**
 * [VerticalSubtitleUtils.bindVerticalSubtitles] as the image-text cards call it; [tagSpacing] and
 * [spacingGap] are the dimens between the rows' tags and above each row.
 */
fun setVerticalSubtitles(
    context: Context,
    verticalSubtitles: List<VerticalSubtitleListingData>,
    parentLayout: LinearLayout,
    textSize: Int,
    @AttrRes textColor: Int,
    @DimenRes startMargin: Int? = null,
    @DimenRes endMargin: Int? = null,
    verticalSubtitleView: VerticalSubtitleView? = null,
    @DimenRes tagSpacing: Int? = null,
    @DimenRes spacingGap: Int? = null,
) = VerticalSubtitleUtils.bindVerticalSubtitles(
    context, verticalSubtitles, parentLayout, textSize, textColor, tagSpacing ?: startMargin, endMargin,
    expandableTextView = verticalSubtitleView, topPaddingRes = spacingGap
)

/**
 * [VerticalSubtitleUtils.bindVerticalSubtitles] with [maxLines] for rows whose data gives none.
 */
fun addVerticalSubtitleViews(
    context: Context,
    verticalSubtitles: List<VerticalSubtitleListingData>,
    parentLayout: LinearLayout,
    textSize: Int,
    @AttrRes textColor: Int,
    @DimenRes startMargin: Int? = null,
    maxLines: Int = 2,
    verticalSubtitleView: VerticalSubtitleView? = null,
) = VerticalSubtitleUtils.bindVerticalSubtitles(
    context, verticalSubtitles, parentLayout, textSize, textColor, startMargin,
    lineLimit = maxLines, expandableTextView = verticalSubtitleView
)
