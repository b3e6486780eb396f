package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Image-text snippet type 16 (v3): a title with two subtitles, a row of stacked images, a bottom
 * image and a button, on the snippet's gradient or background colour. A tap on the button goes to
 * [listener].
 */
class V3ImageTextSnippetType16View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: V3ImageTextSnippetType16ClickListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType16> {

    interface V3ImageTextSnippetType16ClickListener {
        fun onV3ImageTextSnippetType16ButtonClick(snippetItem: V3ImageTextSnippetDataType16?)
    }

    val listener: V3ImageTextSnippetType16ClickListener? = interaction

    var data: V3ImageTextSnippetDataType16? = null
        private set

    private val spacingBase = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val spacingMini = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val stackImageSize = resources.getDimensionPixelOffset(R.dimen.size_40)

    val title = ZTextView(ctx)
    private val subtitle = ZTextView(ctx)
    private val subtitle1 = ZTextView(ctx)
    private val stackImagesContainer = LinearLayout(ctx)
    private val bottomImage = ZRoundedImageView(ctx)
    private val button = ZButton(ctx)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subtitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacingMini })
        addView(subtitle1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacingMini })
        stackImagesContainer.orientation = HORIZONTAL
        addView(stackImagesContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacingMini })
        addView(bottomImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacingMini })
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacingBase })
        button.setOnClickListener { listener?.onV3ImageTextSnippetType16ButtonClick(data) }
    }

    override fun setData(data: V3ImageTextSnippetDataType16?) {
        this.data = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val gradient = data.gradientColorData
        if (gradient != null) {
            ViewUtils2.setGradientBackground(this, gradient)
        } else {
            ViewUtils2.resolveColor(context, data.bgColor)?.let { setBackgroundColor(it) } ?: run { background = null }
        }
        ViewUtils2.setTextData(title, data.title)
        ViewUtils2.setTextData(subtitle, data.subtitle)
        ViewUtils2.setTextData(subtitle1, data.subtitle1)

        stackImagesContainer.removeAllViews()
        data.stackImagesList?.forEachIndexed { index, image ->
            val imageView = ZRoundedImageView(context)
            stackImagesContainer.addView(imageView, LayoutParams(stackImageSize, stackImageSize).apply {
                // The images overlap by half a mini spacing to read as a stack.
                if (index > 0) marginStart = -spacingMini / 2
            })
            imageView.loadImage(image)
        }
        stackImagesContainer.visibility = if (stackImagesContainer.childCount > 0) View.VISIBLE else View.GONE

        if (data.bottomImage?.url.isNullOrBlank()) {
            bottomImage.visibility = View.GONE
        } else {
            bottomImage.visibility = View.VISIBLE
            bottomImage.loadImage(data.bottomImage)
        }
        button.setButtonData(data.buttonData)
    }
}
