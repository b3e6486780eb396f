package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener

/**
 * The type 16 text snippet: a tappable row that reports the click action of its bound data to
 * [interaction].
 */
class TextSnippetType16View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType16Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType16Data> {

    @JvmField
    var data: TextSnippetType16Data? = null

    init {
        setOnClickListener(SnippetClickListener(this, 23))
    }

    override fun setData(data: TextSnippetType16Data?) {
        this.data = data
    }
}
