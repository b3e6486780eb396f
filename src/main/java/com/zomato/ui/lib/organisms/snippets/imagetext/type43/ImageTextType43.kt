package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The image text type 43 snippet: an image over a title, a right title, three subtitles and a
 * button. A tap on the button reports the button, any other tap the snippet's click action.
 */
class ImageTextType43 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType43Interaction? = null,
    val textData: TextData2.TextInteraction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType43> {

    var data: ImageTextSnippetDataType43? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val subtitle3 = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val titleRow = LinearLayout(context).apply { orientation = HORIZONTAL }
        titleRow.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        titleRow.addView(rightTitle)
        addView(titleRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subtitle)
        addView(subtitle2)
        addView(subtitle3)
        addView(button)

        setOnClickListener { interaction?.onImageTextType43Click(data?.clickAction, data) }
        button.setOnClickListener { interaction?.onImageTextType43ButtonClick(data?.button, data) }
    }

    override fun setData(data: ImageTextSnippetDataType43?) {
        this.data = data
        data ?: return
        image.visibility = if (data.imageData != null) VISIBLE else GONE
        ViewUtils2.setImageData(image, data.imageData)
        data.imageScaleType?.let { image.scaleType = it }
        ViewUtils2.setTextData(title, data.titleData)
        title.minLines = data.titleMinLines
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        ViewUtils2.setTextData(subtitle3, data.subtitle3Data)
        button.setButtonData(data.button)
        setBackgroundColor(ViewUtils2.resolveColorData(context, data.backgroundColor ?: data.bgColor) ?: 0)
    }
}
