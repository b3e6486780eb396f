/*
 * Shows the snippet as a vertical LinearLayout built from a fixed layout: a large media image, a
 * centered title, a hidden dummy title, and a bottom container with left and right small images.
 * setData stores the item and then binds every view. The stored item is what a click passes to the
 * Interaction callback. V3ImageTextViewRendererType37 also reads it to work out the bottom
 * container's alpha. Clicks before the first setData do nothing, because data is still null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V3ImageTextView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        private val interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr),
        DataBindable<V3ImageTextSnippetDataType37> {

    val title: StaticTextView
    val image: ZRoundedImageView
    val leftImage: ZRoundedImageView
    val rightImage: ZRoundedImageView
    val bottomContainer: LinearLayout
    /**
     * Bound with the same text as title but left INVISIBLE, so it keeps its layout space without
     * being seen.
     */
    val dummyTitle: StaticTextView

    /**
     * Only setData writes this, and it is never reset to null.
     */
    var data: V3ImageTextSnippetDataType37? = null
        private set

    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_37, this)
        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
        bottomContainer = findViewById(R.id.bottom_container)
        dummyTitle = findViewById(R.id.dummy_title)
        orientation = VERTICAL

        // Reads data when the click happens, not when the listener is set, so it always sends the
        // most recently bound item.
        setOnClickListener {
            data?.let { interaction?.onZV3ImageTextSnippetType37Click(it) }
        }
    }

    /**
     * A null item returns at once, so the previous data and views stay as they were.
     */
    override fun setData(item: V3ImageTextSnippetDataType37?) {
        item ?: return
        data = item
        // Media content is used only when it is ImageData. Any other content gives null to the
        // size and load calls.
        val imageData = item.media?.content as? ImageData
        ViewUtils.applyImageSize(image, imageData, R.dimen.size_152, R.dimen.size_152)
        ViewUtils.loadImage(image, imageData, null)
        val textStyle = R.attr.color_text_default
        val titleTextData = ZTextData.create(
                24,
                item.titleData,
                textColorAttr = textStyle,
                alignment = "center",
        )
        StaticViewBinder.setData(title, titleTextData)

        // Example: an empty title with the default titleMinLines of Int.MIN_VALUE hides the dummy
        // title. An empty title with titleMinLines 2 binds it with two minimum lines and keeps it
        // invisible, so that height is still reserved.
        val titleText = item.titleData?.text
        if (titleText.isNullOrEmpty() && item.titleMinLines <= DEFAULT_MIN_LINES) {
            dummyTitle.visibility = GONE
        } else {
            StaticViewBinder.setData(
                    dummyTitle,
                    titleTextData,
                    minLines = item.titleMinLines,
            )
            dummyTitle.visibility = INVISIBLE
        }

        val leftImageData = item.leftImage
        // Both small images use the same default size resources; the image data is passed in as
        // well.
        ViewUtils.applyImageSize(leftImage, leftImageData, R.dimen.size22, R.dimen.size_20)
        ViewUtils.loadImage(leftImage, item.leftImage, null)

        val rightImageData = item.rightImage
        ViewUtils.applyImageSize(rightImage, rightImageData, R.dimen.size22, R.dimen.size_20)
        ViewUtils.loadImage(rightImage, item.rightImage, null)
    }

    interface Interaction {
        fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?)
    }

    companion object {
        /**
         * The dummy title is hidden when titleMinLines is at or below this value and the title
         * text is empty.
         */
        const val DEFAULT_MIN_LINES = 0
    }
}
