package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickDispatcher

/**
 * The type 11 text snippet: its button; a tap reports the button's click action (the rating
 * info) to [interaction].
 */
class TextSnippetType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType11Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType11Data> {

    interface TextSnippetType11Interaction {
        fun onRatingInfoClicked(clickAction: ActionItemData?)
    }

    @JvmField var data: TextSnippetType11Data? = null

    private val button = ZButton(context)

    init {
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        button.setOnClickListener(SnippetClickDispatcher(this, 8))
    }

    override fun setData(data: TextSnippetType11Data?) {
        this.data = data
        ZButton.setButtonData(button, data?.button)
    }
}
