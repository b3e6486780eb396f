package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The image text type 32 card: a card holding its bottom button at the bottom end. A tap on the
 * card reports [ImageTextType32Interaction.onSnippetType32Clicked], a tap on the button
 * [ImageTextType32Interaction.onSnippetType32BottomButtonClicked].
 */
class ImageTextType32Container @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType32Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType32> {

    var data: ImageTextSnippetDataType32? = null
        private set

    private val bottomButton = ZButton(ctx)

    init {
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(bottomButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        setOnClickListener { interaction?.onSnippetType32Clicked(data) }
        bottomButton.setOnClickListener { interaction?.onSnippetType32BottomButtonClicked(data) }
    }

    override fun setData(data: ImageTextSnippetDataType32?) {
        this.data = data
        bottomButton.setButtonData(data?.bottomButton)
        isClickable = data?.clickAction != null
        visibility = if (data == null) View.GONE else View.VISIBLE
    }
}
