package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The v2 image text type 63 snippet. A tap on it reports the bound data to [interaction] and
 * tracks the tap (see [ImageTextSnippetClickListener]).
 */
class ImageTextSnippetType63View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetType63Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetType63Data> {

    interface ImageTextSnippetType63Interaction {
        fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)
    }

    var data: V2ImageTextSnippetType63Data? = null
        private set

    init {
        setOnClickListener(ImageTextSnippetClickListener(this, 0))
    }

    override fun setData(data: V2ImageTextSnippetType63Data?) {
        this.data = data
    }
}
