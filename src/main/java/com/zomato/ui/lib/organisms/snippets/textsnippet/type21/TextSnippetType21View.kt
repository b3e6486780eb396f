package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher

/**
 * The type 21 text snippet: a tappable row that reports the click action of its bound data to
 * [interaction].
 */
class TextSnippetType21View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType21Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType21Data> {

    var snippetData: TextSnippetType21Data? = null

    init {
        setOnClickListener(SnippetClickDispatcher(this, 9))
    }

    override fun setData(data: TextSnippetType21Data?) {
        this.snippetData = data
    }
}
