package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener

/**
 * The type 22 text snippet: a tappable row that reports the click action of its bound data to
 * [interaction].
 */
class TextSnippetType22View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType22Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType22Data> {

    @JvmField
    var data: TextSnippetType22Data? = null

    init {
        setOnClickListener(SnippetClickListener(this, 24))
    }

    override fun setData(data: TextSnippetType22Data?) {
        this.data = data
    }
}
