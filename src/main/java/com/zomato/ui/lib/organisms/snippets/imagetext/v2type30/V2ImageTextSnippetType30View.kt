package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The v2 image text type 30 snippet: image, title and subtitle, and a button. A tap reports the
 * bound data, the button its click action.
 */
class V2ImageTextSnippetType30View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextV2Type30Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextV2Type30Data> {

    var data: ImageTextV2Type30Data? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = HORIZONTAL
        addView(image)
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(title)
        texts.addView(subtitle)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        setOnClickListener { interaction?.onV2ImageTextSnippetType30Clicked(data) }
        button.setOnClickListener { interaction?.onV2ImageTextSnippetType30ButtonClicked(data?.buttonData?.clickAction) }
    }

    override fun setData(data: ImageTextV2Type30Data?) {
        this.data = data
        data ?: return
        image.visibility = if (data.imageData != null) VISIBLE else GONE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ZButton.setButtonData(button, data.buttonData)
    }
}
