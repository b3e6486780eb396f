package com.zomato.ui.lib.organisms.snippets.imagetext.v3type58

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The v3 image text type 58 snippet. A tap anywhere on it reports the bound data to [listener].
 */
class V3ImageTextSnippetType58View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: V3ImageTextSnippetType58Listener? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType58> {

    interface V3ImageTextSnippetType58Listener {
        fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?)
    }

    var data: V3ImageTextSnippetDataType58? = null
        private set

    init {
        setOnClickListener { listener?.onZV3ImageTextSnippetType58Clicked(data) }
    }

    override fun setData(data: V3ImageTextSnippetDataType58?) {
        this.data = data
    }
}
