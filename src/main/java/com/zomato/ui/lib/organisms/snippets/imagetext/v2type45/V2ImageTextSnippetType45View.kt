package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The v2 image text type 45 snippet. A tap anywhere on it reports the bound data to [interaction].
 */
class V2ImageTextSnippetType45View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextType45Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType45> {

    var data: V2ImageTextSnippetDataType45? = null
        private set

    init {
        setOnClickListener {
            interaction?.onZV2ImageTextSnippetType45Clicked(data)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType45?) {
        this.data = data
    }
}
