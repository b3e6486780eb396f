package com.zomato.ui.lib.utils

import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * [listData] as vertical subtitle rows in [verticalSubtitleView] ([VerticalSubtitleUtils.bindVerticalSubtitles]):
 * text type [type] in the colour attr [titleColorAttr], [verticalMargin] the dimen between icon
 * and text; [verticalSubtitlesContainer] is shown with them. [variant] is the row style the
 * snippet asks for; the rows have one style.
 */
fun Context.showSubtitleView(
    listData: List<VerticalSubtitleListingData>,
    type: Int,
    @AttrRes titleColorAttr: Int,
    verticalSubtitlesContainer: LinearLayout,
    @DimenRes verticalMargin: Int?,
    verticalSubtitleView: VerticalSubtitleView?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) = VerticalSubtitleUtils.bindVerticalSubtitles(
    this, listData, verticalSubtitlesContainer, type, titleColorAttr, verticalMargin,
    expandableTextView = verticalSubtitleView
)
