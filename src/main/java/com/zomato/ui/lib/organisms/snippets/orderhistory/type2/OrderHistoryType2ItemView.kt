package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.genericsheet.SnippetClickListener

/**
 * One item row of the order history card type 2: an optional image (its space is kept when
 * [showImage] is set, so rows stay aligned), the title and subtitle, and a row of thumbnails
 * from the item's image list; a tapped thumbnail is opened as a floating image view.
 */
class OrderHistoryType2ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val showImage: Boolean = false,
    orderHistoryType2Interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    val interaction: Interaction? = orderHistoryType2Interaction

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val imageListContainer = LinearLayout(context)

    interface Interaction {
        fun handleClickAction(data: ActionItemData)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val imageSize = resources.getDimensionPixelSize(R.dimen.size_40)
        val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val imageParams = LayoutParams(imageSize, imageSize)
        imageParams.marginEnd = spacing
        addView(image, imageParams)

        val column = LinearLayout(context)
        column.orientation = VERTICAL
        column.addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        column.addView(subtitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        imageListContainer.orientation = HORIZONTAL
        column.addView(imageListContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setItemDetails(item: OrderHistorySnippetType2Item?) {
        if (item?.imageData?.url.isNullOrEmpty()) {
            image.visibility = if (showImage) View.INVISIBLE else View.GONE
        } else {
            image.visibility = View.VISIBLE
            ViewUtils2.setImageData(image, item?.imageData)
        }
        ViewUtils2.setTextData(title, item?.titleData)
        ViewUtils2.setTextData(subtitle, item?.subtitleData)

        imageListContainer.removeAllViews()
        val images = item?.imageList
        imageListContainer.visibility = if (images.isNullOrEmpty()) View.GONE else View.VISIBLE
        val thumbSize = resources.getDimensionPixelSize(R.dimen.size_40)
        val gap = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        images?.forEach { imageData ->
            val thumb = ZRoundedImageView(context)
            val params = LayoutParams(thumbSize, thumbSize)
            params.marginEnd = gap
            params.topMargin = gap
            ViewUtils2.setImageData(thumb, imageData)
            thumb.setOnClickListener(SnippetClickListener(14, this, imageData))
            imageListContainer.addView(thumb, params)
        }
    }
}
