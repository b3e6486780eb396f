package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Multi line text snippet type 7: a row of the bottom container's two buttons; a click on either
 * reports the whole snippet data to the interaction.
 */
class MultilineTextSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: MultilineTextSnippetType7Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType7> {

    var data: MultilineTextSnippetDataType7? = null
        private set

    private val button1 = ZButton(context)
    private val button2 = ZButton(context)

    init {
        orientation = HORIZONTAL
        addView(button1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button2, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        button1.setOnClickListener { interaction?.onMultilineTextSnippetType7Button1Click(data) }
        button2.setOnClickListener { interaction?.onMultilineTextSnippetType7Button2Click(data) }
    }

    override fun setData(item: MultilineTextSnippetDataType7?) {
        data = item
        bindButton(button1, item?.bottomContainer?.button1)
        bindButton(button2, item?.bottomContainer?.button2)
        setBackgroundColor(ViewUtils2.resolveColorData(context, item?.bottomContainer?.bgColor) ?: 0)
    }

    private fun bindButton(button: ZButton, buttonData: ButtonData?) {
        if (buttonData == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.setButtonData(buttonData)
    }

    interface MultilineTextSnippetType7Interaction {
        fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)
        fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)
    }
}
