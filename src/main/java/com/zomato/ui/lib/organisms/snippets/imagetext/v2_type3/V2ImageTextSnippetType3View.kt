package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The v2 image text type 3 snippet. A tap on it or on its toggle [button] reports the bound data
 * to [interaction]; the renderer updates the button's toggle state from payloads.
 */
class V2ImageTextSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetType3Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType3> {

    var data: V2ImageTextSnippetDataType3? = null
        private set

    val button = ZButton(context)

    init {
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { interaction?.onImageTextType3V2Click(data) }
        button.setOnClickListener { interaction?.onImageTextType3V2Click(data) }
    }

    override fun setData(data: V2ImageTextSnippetDataType3?) {
        this.data = data
    }
}
