/*
 * Inflates a fixed layout and binds HistogramSnippetType1Data to its title, subtitle and linear
 * progress indicator. The fallback indicator colour and the track colour are resolved once from
 * the context at construction and then reused on every bind. setData restyles both texts and then
 * either shows and fills the indicator or hides it, so a recycled view reflects only the current
 * item's progress_bar.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import androidx.core.content.ContextCompat

class HistogramSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataBindable<HistogramSnippetType1Data> {

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val progressIndicator: LinearProgressIndicator

    /**
     * This single-entry array is the fallback when none of the supplied progress colours resolves.
     */
    private val defaultIndicatorColors: IntArray =
        intArrayOf(ContextCompat.getColor(context, R.color.sushi_red_500))
    private val trackColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_200)

    init {
        // Inflation must come before the lookups below, because they find ids in the inflated
        // children.
        View.inflate(context, R.layout.layout_histogram_snippet_item_type_1, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        progressIndicator = findViewById(R.id.progress)
    }

    override fun setData(data: HistogramSnippetType1Data?) {
        // A null item returns early and leaves whatever the previous bind displayed.
        if (data == null) {
            return
        }

        ViewUtils.setTextData(titleView, ZTextData.fromTextModel(13, data.titleData, textColorResId = R.color.sushi_grey_900))
        ViewUtils.setTextData(subtitleView, ZTextData.fromTextModel(13, data.subtitleData, textColorResId = R.color.sushi_grey_900))
        // The padding between the subtitle text and its compound drawable is set again on every
        // bind.
        subtitleView.compoundDrawablePadding = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)

        data.progressBarData?.apply {
            // The indicator is made visible again because an earlier bind without progress data
            // may have hidden it.
            progressIndicator.visibility = View.VISIBLE
            // A missing progress value is drawn as 0.
            progressIndicator.progress = progress ?: 0

            // Colours that cannot be resolved are dropped. An empty list, or one whose entries all
            // fail, falls back to the default colour.
            val colorArray = progressColors?.map { ViewUtils.getColorFromData(context, it) }?.filterNotNull()?.toIntArray()
                ?.takeIf { it.isNotEmpty() }
                ?: defaultIndicatorColors
            // The array is spread as varargs: two resolved colours pass two ints, and none passes
            // the single default.
            progressIndicator.setIndicatorColor(*colorArray)

            progressIndicator.trackColor = trackColor
        } ?: run {
            progressIndicator.visibility = View.GONE
        }
    }

}
