/*
 * Shows the type 9 text snippet as a card holding a title, two subtitles and a star rating bar,
 * bound from ZTextSnippetType9Data. The constructor inflates the layout, finds the child views and
 * calls back() to style the card. setData fills in the texts. When rating data is present, it also
 * shows the bar and installs a listener that copies each new rating into the stored click action
 * before telling the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Px
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class TextSnippetType9View : FrameLayout, DataBindable<ZTextSnippetType9Data> {

    private var data: ZTextSnippetType9Data? = null
    var interaction: TextSnippetType9Interaction? = null

    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val ratingBar: ZStarRatingBar

    interface TextSnippetType9Interaction {
        fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)
    }

    @JvmOverloads
    constructor (
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: TextSnippetType9Interaction? = null
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_text_snippet_type_9, this)

        ratingBar = findViewById(R.id.ratingBar)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)

        this.interaction = interaction

        back()
    }

    /**
     * Styles the card: it loads a state list animator, pads the content, sets a white background
     * whose corner radius equals the base spacing, and applies a small elevation.
     */
    private fun back() {
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context,
            R.animator.anim_elevation_scale)
        setPadding(spacingBase, spacingVertical, spacingBase, spacingVertical)
        resources.getColor(R.color.sushi_white).let {
            setCornerRadiusBackground(spacingBase.toFloat(), it, this)
        }
        elevation = spacingPico
    }

    /**
     * Each spacing value is lazy, so it is read from resources once, on first use inside back()
     * during construction.
     */
    @get:Px
    private val spacingVertical: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.dimen_18)
    }

    @get:Px
    private val spacingBase: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    @get:Px
    private val spacingPico: Float by lazy {
        resources.getDimension(R.dimen.sushi_spacing_pico)
    }


    override fun setData(data: ZTextSnippetType9Data?) {
        data ?: return
        this.data = data

        titleView.setTextData(data.titleData)
        subtitle1View.setTextData(data.subtitle1Data)
        subtitle2View.setTextData(data.subtitle2Data)

        // Only a RatingData instance shows the bar, and any other or missing rating hides it. A
        // missing value draws zero stars, and the star colour falls back to black when it can't be
        // resolved.
        val ratingData = data.ratingSnippet?.ratingData as? RatingData
        if(ratingData != null) {
            ratingBar.visibility = VISIBLE
            ratingBar.setRating(ratingData.value?.toInt() ?: 0)
            ratingBar.setFilledColor(resolveColorData(context, ratingData.starColor) ?: resources.getColor(R.color.sushi_black))
            // The listener reads this.data when it fires rather than when it is installed, and it
            // is replaced on every bind. The rating is written into PostOrderReviewActionData
            // first, so the interaction receives data that already holds it.
            ratingBar.setOnRatingChangeListener {
                val rating = it.toInt()
                (this.data?.clickAction?.actionData as? PostOrderReviewActionData)?.rating = rating
                interaction?.onTextSnippetType9RatingChanged(this.data, rating)
                false
            }
        } else {
            ratingBar.visibility = GONE
        }
    }
}
