/*
 * Shows up to three subtitle rows stacked vertically, each a HorizontalSubtitleView inflated from
 * vertical_subtitles_view. bindSubtitles fills row N from the first horizontal subtitle of data
 * item N. It hands that subtitle to HorizontalSubtitleView.bind with the shared line limits, icon
 * and title flag, then sets the row's top padding.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

class VerticalSubtitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val subtitleView1 : HorizontalSubtitleView
    private val subtitleView2 : HorizontalSubtitleView
    private val subtitleView3 : HorizontalSubtitleView

    /**
     * This runs before any bind call, so all three row views exist once construction ends; the
     * layout params set here apply until a parent replaces them.
     */
    init{
        inflate(context, R.layout.vertical_subtitles_view, this)

        subtitleView1 = findViewById(R.id.horizontalSubtitleView1)
        subtitleView2 = findViewById(R.id.horizontalSubtitleView2)
        subtitleView3 = findViewById(R.id.horizontalSubtitleView3)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    /**
     * Entries past the third in data are ignored, and rows without data are still bound, with a
     * null subtitle.
     */
    fun bindSubtitles(
        data : List<VerticalSubtitleListingData>,
        titleMaxLines : Int,
        subtitleMaxLines : Int,
        firstTwoItemsPadding : Int?,
        topPaddingRes : Int?,
        fallbackMaxLines : Int,
        endIcon : Int?,
        isFilterEnabled : Boolean?,
        showTitle : Boolean
    ){
        val listItem1 = data.getOrNull(0)
        val title1 = listItem1?.horizontalSubtitles?.getOrNull(0)
        // A per-item maxLines wins over fallbackMaxLines, which also covers a missing item or
        // subtitle list.
        val maxLines1 = listItem1?.horizontalSubtitles?.getOrNull(0)?.maxLines?:fallbackMaxLines
        HorizontalSubtitleView.bind(
            subtitleView1,title1,titleMaxLines,subtitleMaxLines,
            firstTwoItemsPadding, maxLines1, endIcon, showTitle
        )
        // Only isFilterEnabled exactly false selects the femto spacing; true or null uses
        // topPaddingRes, falling back to nano spacing when topPaddingRes is null.
        subtitleView1.setPadding(
            0,
            if (isFilterEnabled == false) context.resources.getDimensionPixelSize(
                R.dimen.sushi_spacing_femto
            ) else context.resources.getDimensionPixelSize(
                topPaddingRes ?: R.dimen.sushi_spacing_nano
            ),0,0
        )

        val listItem2 = data.getOrNull(1)
        val title2 = listItem2?.horizontalSubtitles?.getOrNull(0)
        val maxLines2 = listItem2?.horizontalSubtitles?.getOrNull(0)?.maxLines?:fallbackMaxLines
        HorizontalSubtitleView.bind(
            subtitleView2,title2,titleMaxLines,subtitleMaxLines,
            firstTwoItemsPadding, maxLines2, endIcon, showTitle
        )
        // Rows two and three always use topPaddingRes or nano spacing, whatever isFilterEnabled
        // is.
        subtitleView2.setPadding(
            0,
            context.resources.getDimensionPixelSize(
                topPaddingRes ?: R.dimen.sushi_spacing_nano
            ),0,0
        )

        val listItem3 = data.getOrNull(2)
        val title3 = listItem3?.horizontalSubtitles?.getOrNull(0)
        val maxLines3 = listItem3?.horizontalSubtitles?.getOrNull(0)?.maxLines?:fallbackMaxLines
        HorizontalSubtitleView.bind(
            subtitleView3,title3,titleMaxLines,subtitleMaxLines,
            firstTwoItemsPadding, maxLines3, endIcon, showTitle
        )
        subtitleView3.setPadding(0,
            context.resources.getDimensionPixelSize(
                topPaddingRes ?: R.dimen.sushi_spacing_nano
            ),0,0)
    }
    companion object {
        const val defaultZero = 0
    }
}
