/*
 * Renders a two-row image grid, two cells on top and three below, where the last cell of the
 * bottom row also shows a rounded coloured overlay with a title. setData stores its argument in
 * currentData and binds each cell from items[row][column]. The click listeners set up in init read
 * currentData only when tapped, so they always report the action of whatever was bound last. The
 * four plain cells report through onSingleImageClicked, and the last bottom cell reports through
 * onMultiImageClicked.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TabularSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TabularSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TabularSnippetDataType2> {

    /**
     * Receives the tapped cell's action, which is null when currentData or that cell's item is
     * absent.
     */
    interface TabularSnippetInteraction {
        fun onMultiImageClicked(actionItemData: ActionItemData?)
        fun onSingleImageClicked(actionItemData: ActionItemData?)
    }

    /**
     * Assigned before setData's null check, so binding null makes every later tap report a null
     * action.
     */
    var currentData: TabularSnippetDataType2? = null
    private val imageCountView: ZTextView
    private val lastImageContainer: FrameLayout
    private val row1Image: ZRoundedImageView
    private val row1Image2: ZRoundedImageView
    private val row2Image: ZRoundedImageView
    private val row2Image2: ZRoundedImageView
    private val row2Image3: ZRoundedImageView
    private val imageForeground: FrameLayout

    init {
        // Inflates into this view itself, so the findViewById lookups below search its own
        // children.
        inflate(getContext(), R.layout.tabular_snippet_type_2, this)
        imageCountView = findViewById(R.id.image_count)
        imageForeground = findViewById(R.id.image_foreground)
        lastImageContainer = findViewById(R.id.last_image_container)
        row1Image = findViewById(R.id.row1_image)
        row1Image2 = findViewById(R.id.row1_image2)
        row2Image = findViewById(R.id.row2_image)
        row2Image2 = findViewById(R.id.row2_image2)
        row2Image3 = findViewById(R.id.row2_image3)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height taken from
        // the content.
        layoutParams = LinearLayout.LayoutParams(-1, -2)
        orientation = VERTICAL

        // Each listener looks the item up again at tap time through chained getOrNull calls, so a
        // missing row or column gives a null action instead of a stale one.
        row1Image.setOnClickListener { v ->
            interaction?.onSingleImageClicked(currentData?.items?.getOrNull(0)?.getOrNull(0)?.actionItemData)
        }
        row1Image2.setOnClickListener { v ->
            interaction?.onSingleImageClicked(currentData?.items?.getOrNull(0)?.getOrNull(1)?.actionItemData)
        }
        row2Image.setOnClickListener { v ->
            interaction?.onSingleImageClicked(currentData?.items?.getOrNull(1)?.getOrNull(0)?.actionItemData)
        }
        row2Image2.setOnClickListener { v ->
            interaction?.onSingleImageClicked(currentData?.items?.getOrNull(1)?.getOrNull(1)?.actionItemData)
        }
        // This is the only cell, items[1][2], that goes to onMultiImageClicked.
        row2Image3.setOnClickListener { v ->
            interaction?.onMultiImageClicked(currentData?.items?.getOrNull(1)?.getOrNull(2)?.actionItemData)
        }
    }

    override fun setData(data: TabularSnippetDataType2?) {
        this.currentData = data
        // A null bind stops here, leaving the previously shown images and overlay visibility
        // untouched.
        val currentUiData = data ?: return
        ViewUtils.applyLayoutConfig(this, currentUiData.layoutConfigData)
        // The inner getOrNull picks the row and the outer one picks the column, so row2Image2, for
        // example, takes items[1][1]; absent items pass null image data.
        ViewUtils.setImageData(row1Image, getOrNull(0, getOrNull(0, currentUiData.items))?.imageData, null)
        ViewUtils.setImageData(row1Image2, getOrNull(1, getOrNull(0, currentUiData.items))?.imageData, null)
        ViewUtils.setImageData(row2Image, getOrNull(0, getOrNull(1, currentUiData.items))?.imageData, null)
        ViewUtils.setImageData(row2Image2, getOrNull(1, getOrNull(1, currentUiData.items))?.imageData, null)
        
        // The fifth item decides the overlay: when present the container gets its image,
        // background and title, and when absent the container is hidden.
        val finalImage = getOrNull(2, getOrNull(1, currentUiData.items))
        if (finalImage != null) {
            ViewUtils.setImageData(row2Image3, finalImage.imageData, null)
            val colorRes = finalImage.bgColor
            // Uses transparent when getColorFromData yields null for the item's bgColor.
            val color = context?.let { ViewUtils.getColorFromData(it, colorRes) } 
                ?: ContextCompat.getColor(context, R.color.color_transparent)
            
            // getDimension returns pixels, used as the overlay's corner radius.
            val cornerRadius = resources.getDimension(R.dimen.size_4)
            ViewUtils.setRoundedBackground(cornerRadius, color, imageForeground).let {
                imageForeground.background = it
            }
            // Both views are shown again because an earlier bind without a fifth item may have
            // hidden the container.
            row2Image3.visibility = View.VISIBLE
            lastImageContainer.visibility = View.VISIBLE
            // Puts the fifth item's title on the overlay in sushi_white.
            ViewUtils.setTextData(
                imageCountView,
                TextData.TextDataFactory.fromTextModel(
                    TextData.factory,
                    46,
                    finalImage.title,
                    null, null, null, null, null, 0,
                    R.color.sushi_white,
                    null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, 67108604
                )
            )
        } else {
            // Hides the whole overlay container; the if branch makes it visible again when
            // rebound with a final image.
            lastImageContainer.visibility = View.GONE
        }
    }
}
