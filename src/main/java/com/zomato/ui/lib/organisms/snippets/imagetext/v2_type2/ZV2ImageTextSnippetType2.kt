package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image-text card type 2 (v2): an image with a tag, a title, a subtitle and rating snippets, with
 * a separator below unless the item turns it off. A tap on the card reports the item to
 * [interaction].
 */
class ZV2ImageTextSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType2> {

    var data: V2ImageTextSnippetDataType2? = null
        private set

    private val spacingMini = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val image = ZRoundedImageView(ctx)
    private val tag1 = ZTag(ctx)
    private val title = ZTextView(ctx)
    private val subtitle = ZTextView(ctx)
    private val ratingSnippet = RatingSnippetItem(ctx)
    private val separator = View(ctx)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tag1, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacingMini })
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacingMini })
        addView(subtitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(ratingSnippet, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacingMini })
        separator.setBackgroundColor(ContextCompat.getColor(ctx, R.color.sushi_grey_200))
        addView(separator, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.dimen_point_five)).apply {
            topMargin = spacingMini
        })
        setOnClickListener { interaction?.onImageTextType2V2Click(data) }
    }

    /**
     * Sizes the card so that the given number of cards (a dimen resource) fills the screen width.
     */
    fun setDimensions(@DimenRes itemsPerScreenRes: Int, itemsPerColumn: Int) {
        ViewUtils2.setDimensions(this, itemsPerScreenRes, itemsPerColumn)
    }

    override fun setData(data: V2ImageTextSnippetDataType2?) {
        this.data = data
        if (data == null) return
        ViewUtils2.resolveColor(context, data.bgColor)?.let { setBackgroundColor(it) } ?: run { background = null }
        if (data.imageData?.url.isNullOrBlank()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            image.loadImage(data.imageData)
        }
        tag1.setTagData(data.tag1)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        val ratings = data.ratingData
        if (ratings.isNullOrEmpty()) {
            ratingSnippet.visibility = View.GONE
        } else {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.bindRatingSnippetItems(RATING_DIMEN_TYPES.DEFAULT, ratings)
        }
        separator.visibility = if (data.shouldShowSeparator) View.VISIBLE else View.GONE
    }
}
