/*
 * Lays out a vertical stack of row views followed by a centre image, built from a
 * V3ImageTextSnippetType8Data. On each setData call the container is cleared and one
 * V3ImageTextSnippetType8ItemView is made per item, and every row shares the same listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsRes
import com.zomato.ui.lib.utils.setImageDimensions

class V3ImageTextSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: V3ImageTextSnippetType8ItemView.V3ImageTextSnippetType8ItemListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V3ImageTextSnippetType8Data> {

    private val centerImage: ZRoundedImageView
    private val itemsContainer: LinearLayout

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_v3_image_text_snippet_type_8, this)
        centerImage = findViewById(R.id.center_image)
        itemsContainer = findViewById(R.id.items_container)
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        resources.getDimension(R.dimen.sushi_corner_radius)
    }

    /**
     * A null argument returns at once and leaves the rows from the previous call on screen.
     */
    override fun setData(data: V3ImageTextSnippetType8Data?) {
        data ?: return

        // Clearing first keeps rows from an earlier bind from piling up when the view is reused.
        itemsContainer.removeAllViews()

        data.items?.forEachIndexed { index, item ->
            val itemView = V3ImageTextSnippetType8ItemView(context, interaction = interaction)
            itemView.setData(item)
            // Only rows after the first get the size_40 top margin, so three items give two gaps
            // and no space above the first.
            if (index != 0) {
                itemView.setMarginsRes(top = R.dimen.size_40)
            }
            itemsContainer.addView(itemView)
        }

        // Sized before loading, as in the row view, using 11f and dimen_18.
        centerImage.setImageDimensions(data.centerImage, 11f, R.dimen.dimen_18)
        centerImage.loadImage(data.centerImage, null)
    }
}
