package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageTextSnippetClickListener

/**
 * The V3 image text snippet type 67: its title; a tap hands the click action to [listener].
 */
class ImageTextV3Type67Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: V3ImageTextType67Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType67> {

    @JvmField
    var data: V3ImageTextSnippetDataType67? = null

    private val titleView = TextView(context)

    init {
        addView(titleView)
        setOnClickListener(ImageTextSnippetClickListener(this, 26))
    }

    override fun setData(data: V3ImageTextSnippetDataType67?) {
        this.data = data
        titleView.text = data?.title?.text
    }
}
