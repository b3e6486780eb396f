package com.zomato.ui.lib.utils

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * Binds a card's vertical subtitles into its [VerticalSubtitleView]. The rows' text and colours come
 * from the subtitle data; [parentLayout] (the card's row container) is cleared and shown with the view.
 */
object VerticalSubtitleUtils {

    /**
     * [textSize] is the rows' default text type, [startMargin] the dimen between an icon and its
     * text, [endMargin] the dimen above each row, [lineLimit] the rows' max lines when the data has
     * none, [availableWidth] the view's start and end padding in px.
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
        availableWidth: Int? = null,
        isFilterEnabled: Boolean? = null,
        showTitle: Boolean = false,
    ) {
        parentLayout.removeAllViews()
        if (expandableTextView == null || verticalSubtitles.isEmpty()) {
            parentLayout.visibility = View.GONE
            expandableTextView?.visibility = View.GONE
            return
        }
        parentLayout.visibility = View.VISIBLE
        expandableTextView.visibility = View.VISIBLE
        val padding = availableWidth ?: 0
        expandableTextView.setPadding(padding, expandableTextView.paddingTop, padding, expandableTextView.paddingBottom)
        expandableTextView.bindSubtitles(
            verticalSubtitles,
            textSize,
            lineLimit,
            startMargin?.let { context.resources.getDimensionPixelSize(it) },
            topPaddingRes ?: endMargin,
            lineLimit,
            endIcon,
            isFilterEnabled,
            showTitle
        )
    }
}
