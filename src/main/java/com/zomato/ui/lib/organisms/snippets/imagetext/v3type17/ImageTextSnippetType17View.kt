package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The v3 image text type 17 snippet: an image (with its overlay image) beside a title and a
 * subtitle, then one row per bottom container item (icon, title, subtitle), then the bottom
 * separator, on the snippet's background colour with its top and bottom corner radii (dp).
 */
class ImageTextSnippetType17View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType17> {

    var data: V3ImageTextSnippetDataType17? = null
        private set

    private val image = ZRoundedImageView(context)
    private val overlayImage = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val bottomContainer = LinearLayout(context).apply { orientation = VERTICAL }
    private val separator = ZSeparator(context)

    init {
        orientation = VERTICAL
        val topRow = LinearLayout(context).apply { orientation = HORIZONTAL }
        val imageContainer = FrameLayout(context)
        imageContainer.addView(image)
        imageContainer.addView(overlayImage)
        topRow.addView(imageContainer)
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(title)
        texts.addView(subtitle)
        topRow.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(topRow)
        addView(bottomContainer)
        addView(separator)
    }

    override fun setData(data: V3ImageTextSnippetDataType17?) {
        this.data = data
        data ?: return
        bindImage(image, data.imageData)
        bindImage(overlayImage, data.overlayImage)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)

        bottomContainer.removeAllViews()
        data.bottomContainerItems?.forEach { item ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            val icon = ZIconFontTextView(context)
            ViewUtils2.setIconData(icon, item.iconData)
            row.addView(icon)
            val itemTexts = LinearLayout(context).apply { orientation = VERTICAL }
            val itemTitle = ZTextView(context)
            val itemSubtitle = ZTextView(context)
            ViewUtils2.setTextData(itemTitle, item.titleData)
            ViewUtils2.setTextData(itemSubtitle, item.subtitleData)
            itemTexts.addView(itemTitle)
            itemTexts.addView(itemSubtitle)
            row.addView(itemTexts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            bottomContainer.addView(row)
        }
        bottomContainer.visibility = if (bottomContainer.childCount > 0) VISIBLE else GONE

        separator.visibility = if (data.separator != null) VISIBLE else GONE
        ViewUtils2.setupSeparator(separator, data.separator)

        val bgColor = ViewUtils2.resolveColorData(context, data.snippetBgColor ?: data.bgColor) ?: 0
        val top = data.topCornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        val bottom = data.bottomCornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        ViewUtils2.setRoundedBackground(top, bottom, bgColor, this)
    }

    private fun bindImage(view: ZRoundedImageView, imageData: ImageData2?) {
        view.visibility = if (imageData != null) VISIBLE else GONE
        ViewUtils2.setImageData(view, imageData)
    }
}
