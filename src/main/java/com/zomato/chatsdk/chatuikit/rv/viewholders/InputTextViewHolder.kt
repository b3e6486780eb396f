/*
 * Binds a chat form text field to a ChatItemData item and reports edits back to a host through
 * InputTextInteraction. The constructor styles the field once and installs a text watcher and a
 * focus listener. Both listeners read the mutable data field when they fire, so the binder must
 * assign data for the current item before the field is edited. Each edit is copied into the item's
 * footer text and forwarded with the item id, and losing focus sends the id alone.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.photoshoot.PhotoshootTouchListener
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.rv.data.ChatItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.bindTextData

class InputTextViewHolder(
    view: View,
    interaction: InputTextInteraction
) : RecyclerView.ViewHolder(view) {
    val inputField: ChatInputTextField = view.findViewById(R.id.text_input_field)
    val titleView: ZTextView = view.findViewById(R.id.input_title)
    val errorView: ZTextView = view.findViewById(R.id.error_text)

    @JvmField
    var data: ChatItemData? = null

    init {
        with(ChatUiKitAccessor) {
            val txtColor = ContextCompat.getColor(view.context, R.color.sushi_white)
            val strokeWidth = getPixelSize(R.dimen.sushi_spacing_base).toFloat()
            val borderColor = ContextCompat.getColor(view.context, R.color.sushi_grey_300)
            val cornerRadius = getPixelSize(R.dimen.sushi_spacing_pico)
            inputField.setSolidBackgroundWithDefaults(
                color = txtColor,
                cornerRadius = strokeWidth,
                strokeColor = borderColor,
                strokeWidth = cornerRadius
            )
            inputField.gravity = Gravity.TOP or Gravity.START
            inputField.setMarginDimens(
                bottom = R.dimen.sushi_spacing_base,
                end = R.dimen.sushi_spacing_base
            )

            inputField.setOnTouchListener(PhotoshootTouchListener(3))
        }


        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { /* no-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* no-op */
            }

            // Runs for every text change, including text set from code while binding. Without data
            // or an item id the edit is dropped: the footer is not updated and the host hears
            // nothing. Otherwise the footer is written before the callback, so the host already
            // sees the new value in the item.
            override fun afterTextChanged(s: Editable?) {
                val itemData = data ?: return
                val itemId = itemData.itemId ?: return
                itemData.footer?.text = s.toString()
                interaction.onTextChanged3(itemId, s.toString())
            }
        })

        inputField.onFocusChangeListener =
            View.OnFocusChangeListener {
                    _, hasFocus ->
                if (!hasFocus) {
                    // Only focus loss is reported, and only when the bound item has an id.
                    data?.itemId?.let { interaction.onFocusLost(it) }
                }
            }
    }

    /**
     * Uses whatever caption the current data holds; with no data, a null caption is passed.
     */
    fun updateErrorText() {
        errorView.bindTextData(
            TextData3.create(
                type = 21,
                data = data?.caption,
                textColorRes = R.color.sushi_red_500
            )
        )
    }

    interface InputTextInteraction {
        fun onTextChanged3(itemId: String, value: String)
        fun onFocusLost(itemId: String)
    }
}
