/*
 * Inflates and binds text-input rows in the chat list. bindView maps ChatItemData onto the input:
 * tag picks the input type, width and height set line counts, subtitle becomes the hint,
 * highlighted disables the field and footer supplies prefilled text. Every property set here also
 * has a fallback branch, so a recycled holder does not keep an earlier item's values. rebindView
 * only refreshes the error text.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.helpers.setInputTypeFromName
import com.zomato.chatsdk.chatuikit.rv.data.ChatItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.InputTextViewHolder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class InputTextRenderer(val interaction: InputTextViewHolder.InputTextInteraction) : CommonViewRenderer<ChatItemData, InputTextViewHolder>(ChatItemData::class.java) {

    sealed class InputTextEvent {
        object InputTextRefreshEvent : InputTextEvent()
    }

    override fun createViewHolder(parent: ViewGroup): InputTextViewHolder {
        val inputTextView = LayoutInflater.from(parent.context).inflate(R.layout.chat_input_text, parent, false)
        return InputTextViewHolder(inputTextView, interaction)
    }
    override fun bindView(item: ChatItemData, holder: InputTextViewHolder?) {
        super.bindView(item, holder)

        holder?.let { vh ->
            vh.data = item
            val inputText = vh.inputField
            item.tag?.let { inputText.setInputTypeFromName(it) } ?: run { inputText.setInputTypeFromName("text") }
            // This is reset before the width and height blocks, and the height block runs last.
            // For example, with width 1 and height 4, setLines(1) is followed by maxLines 4, and
            // isSingleLine ends false.
            inputText.isSingleLine = false
            item.width?.toInt()?.let {
                inputText.isSingleLine = (it == 1)
                inputText.setLines(it)
            } ?: run { inputText.setLines(1) }
            item.height?.toInt()?.let {
                inputText.isSingleLine = (it == 1)
                inputText.maxLines = it
            } ?: run { inputText.maxLines = Integer.MAX_VALUE }
            val textData = TextData3.fromTextModel(24, item.title, colorRes = R.color.sushi_grey_500)
            vh.titleView.setTextData(textData)
            inputText.hint = item.subtitle?.text?.takeIf { it.isNotEmpty() } ?: ""
            item.highlighted?.let { inputText.isEnabled = !it } ?: run { inputText.isEnabled = true }
            // A blank or missing footer clears any text left in the field from an earlier bind.
            item.footer?.text?.takeIf { it.isNotBlank() }?.let { inputText.setText(it) } ?: inputText.text?.clear()

            vh.updateErrorText()
        }
    }

    override fun rebindView(item: ChatItemData, holder: InputTextViewHolder?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        payloads.forEach { payload ->
            when (payload) {
                is InputTextEvent.InputTextRefreshEvent -> {
                    holder?.updateErrorText()
                }
            }
        }
    }
}
