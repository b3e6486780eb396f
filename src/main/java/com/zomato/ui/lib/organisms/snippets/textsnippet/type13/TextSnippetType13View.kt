package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener

/**
 * The type 13 text snippet: a tappable row that reports its bound data to [interaction].
 */
class TextSnippetType13View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType13Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType13Data> {

    @JvmField var data: TextSnippetType13Data? = null

    init {
        setOnClickListener(SnippetClickListener(this, 21))
    }

    override fun setData(data: TextSnippetType13Data?) {
        this.data = data
    }
}
