package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The image text type 16 snippet. A tap on it reports the bound data to [interaction] once data
 * is bound.
 */
class ImageTextSnippetType16View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType16ClickListener? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType16> {

    interface ImageTextType16ClickListener : ImageTextType16ClickCallback

    var snippetData: ImageTextSnippetDataType16? = null
        private set

    init {
        setOnClickListener { snippetData?.let { interaction?.onImageTextType16Click(it) } }
    }

    override fun setData(data: ImageTextSnippetDataType16?) {
        snippetData = data
    }
}
