package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextSwitcher
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The add-rating snippet type 1: its title (or, once rated, the post-rating title) in a text
 * switcher over a star bar. A picked rating is stored in the bound StarRating and handed, with the
 * rating-change action, to [interaction].
 */
class AddRatingSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: AddRatingSnippetInteraction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<AddRatingSnippetType1Data> {

    @JvmField
    var data: AddRatingSnippetType1Data? = null

    private val titleSwitcher = TextSwitcher(context)
    private val ratingBar = FeedbackRatingBar(context)

    init {
        orientation = VERTICAL
        titleSwitcher.setFactory(AddRatingSwitcherViewFactory(this, 0))
        addView(titleSwitcher)
        addView(ratingBar)
        ratingBar.setOnRatingChangeListener(object : FeedbackRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(ratingChanged: Int) {
                val starRating = data?.starRating
                starRating?.preSelectedRating = ratingChanged
                starRating?.postRatingTitle?.text?.let { titleSwitcher.setText(it) }
                interaction?.onRatingChanged(starRating?.ratingChangeClickAction, ratingChanged.toFloat())
            }
        })
    }

    override fun setData(data: AddRatingSnippetType1Data?) {
        this.data = data
        val rating = data?.starRating?.preSelectedRating
        ratingBar.setRating(rating ?: FeedbackRatingBar.NO_RATING)
        val title = if (rating != null) data?.starRating?.postRatingTitle?.text else data?.title?.text
        titleSwitcher.setCurrentText(title)
    }
}
