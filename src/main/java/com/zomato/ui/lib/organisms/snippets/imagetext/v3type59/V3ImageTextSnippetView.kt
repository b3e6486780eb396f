/*
 * Renders one type-59 image-text snippet. The constructor inflates the layout, caches the child
 * views and wires the click handlers once, and setData then copies a V3ImageTextSnippetDataType59
 * into those views. Every handler reads snippetData at click time, so it reports the item bound
 * last, or null if setData has not run. A null listener makes clicks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V3ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ZV3ImageTextType59Listener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType59> {
    private val title: ZTextView?
    private val leftImage: ZRoundedImageView?
    private val middleContainerButton: ZButton?
    private val middleContainerImage: ZRoundedImageView?
    val bottomButton: ZButton?
    private val rating : RatingSnippetItem?

    var snippetData: V3ImageTextSnippetDataType59? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_59, this, true)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        title = findViewById<ZTextView>(R.id.title)
        leftImage = findViewById<ZRoundedImageView>(R.id.left_image)
        middleContainerButton = findViewById<ZButton>(R.id.middle_container_button)
        middleContainerImage = findViewById<ZRoundedImageView>(R.id.middle_container_image)
        bottomButton = findViewById<ZButton>(R.id.bottom_button)
        rating = findViewById<RatingSnippetItem>(R.id.rating)

        // snippetData is still null here; the lambda reads it only when tapped, so it passes the
        // item from the latest setData.
        bottomButton?.run {
            ViewUtils.setButtonDataOrHideWithClick(bottomButton, snippetData?.bottomButton) {
                interaction?.onZV3ImageTextSnippetType59BottomButtonClicked(snippetData)
            }
        }

        middleContainerButton?.run {
            ViewUtils.setButtonDataOrHideWithClick(middleContainerButton, snippetData?.middleContainer?.button) {
                interaction?.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(snippetData)
            }
        }

        setOnClickListener {
            interaction?.onZV3ImageTextSnippetType59Clicked(snippetData)
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType59?) {
        snippetData = data

        // A null item is stored, but nothing is cleared, so the views keep showing their previous
        // content.
        if (data == null) {
            return
        }

        // The title falls back to one line when its TextData or maxLines is null.
        title?.run {
            ViewUtils.setTextData(title, StyledTextData.fromTextModel(
                24,
                data.titleData, maxLines = data.titleData?.maxLines ?: 1
            ))
        }

        ViewUtils.setImageData(leftImage, data.imageData, null)
        ViewUtils.sizeRoundedImage(leftImage, data.imageData, 1f, R.dimen.size_30)

        val middleContainerData = data.middleContainer
        ViewUtils.setImageData(middleContainerImage, middleContainerData?.imageData, null)

        middleContainerButton?.updateVisibility(middleContainerData?.button, R.dimen.dimen_0)
        bottomButton?.updateVisibility(data.bottomButton, R.dimen.dimen_0)
        // getDimension returns pixels as a float, which is truncated to an int for the drawable
        // gap, and it is applied again on every bind.
        bottomButton?.setCompoundDrawablePadding(context.resources.getDimension(R.dimen.size_6).toInt())

        val ratingItems = data.rating

        // A non-null list, even an empty one, is bound and shown, and a null list hides the row
        // below, so a recycled view does not keep an earlier item's ratings.
        if (ratingItems != null) {
            rating?.bindRatingSnippetItems(null, ratingItems)
            rating?.visibility = View.VISIBLE
        }

        // rating is a private val, so this null check smart-casts it for direct access.
        if(ratingItems == null && rating != null) {
            rating.visibility = View.GONE
        }
    }
}
