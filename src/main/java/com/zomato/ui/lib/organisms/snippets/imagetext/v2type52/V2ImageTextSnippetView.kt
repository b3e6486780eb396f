package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The v2 image text type 52 card: image, title and subtitle on the data's background colour. A tap
 * reports the card's click action to [interaction]. [viewWidth] is the renderer's items-per-screen
 * width setting.
 */
class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val viewWidth: Int = 1,
    val interaction: ImageTextV2Type52Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType52> {

    var data: V2ImageTextSnippetDataType52? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
        setOnClickListener { interaction?.onZV2ImageTextType52Click(data?.clickAction) }
    }

    override fun setData(data: V2ImageTextSnippetDataType52?) {
        this.data = data
        data ?: return
        image.visibility = if (data.imageData != null) VISIBLE else GONE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        setBackgroundColor(ViewUtils2.resolveColorData(context, data.bgColor) ?: 0)
    }
}
