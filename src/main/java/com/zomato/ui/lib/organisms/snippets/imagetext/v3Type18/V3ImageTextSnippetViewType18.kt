package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The v3 image text type 18 card: an image over a title, on the card's background colour with its
 * border (width, first colour, radius in dp).
 */
class V3ImageTextSnippetViewType18 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType18> {

    var data: V3ImageTextSnippetDataType18? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
    }

    override fun setData(data: V3ImageTextSnippetDataType18?) {
        this.data = data
        data ?: return
        image.visibility = if (data.imageData != null) VISIBLE else GONE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.titleData)
        val bgColor = ViewUtils2.resolveColorData(context, data.snippetBGColor ?: data.bgColor) ?: 0
        val border = data.border
        val radius = border?.radius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        val strokeColor = ViewUtils2.resolveColorData(context, border?.colors?.firstOrNull()) ?: 0
        val strokeWidth = border?.width?.let { ViewUtils2.dpToPxFloat(it).toInt() } ?: 0
        ViewUtils2.setRoundedBackgroundWithStroke(this, bgColor, radius, strokeColor, strokeWidth)
    }
}
