/*
 * Binds a single text input row to SimpleTextInputFieldData. Each bind sets the field's mode
 * (clickable-only or typeable), its enabled styling, prefix, text, hint and font weight. It then
 * attaches a SearchTextSetter for the item and stores it in the edit text's tag. Holders are
 * reused, so every bind first removes the watcher that the previous bind left in that tag.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.InputFieldBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class SimpleTextInputFieldVR : ItemViewBinder<SimpleTextInputFieldData, ViewBindingViewHolder<SimpleTextInputFieldData>>(SimpleTextInputFieldData::class.java) {
    override fun onBindViewHolder(item: SimpleTextInputFieldData, holder: ViewBindingViewHolder<SimpleTextInputFieldData>) {
        val binding = holder.binding
        if (binding is InputFieldBinding) {
            val item = item as SimpleTextInputFieldData
            binding.apply {
                // In clickable mode the edit text cannot take focus or raise the keyboard, so a
                // tap goes to click handling instead of starting input. The other branch restores
                // focus, the keyboard and long press.
                if (item.isClickable) inputField.apply {
                    editText?.apply {
                        showSoftInputOnFocus = false // Prevents keyboard from showing
                        isFocusable = false         // Makes the view not focusable
                        isClickable = true          // Ensures the view can still be clicked
                        isFocusableInTouchMode = false
                        isLongClickable = false      // Disable long press actions
                    }
                } else inputField.apply {
                    editText?.apply {
                        showSoftInputOnFocus = true
                        isFocusable = true
                        isFocusableInTouchMode = true
                        isLongClickable = true
                    }
                }

                // Enabled fields get a transparent box with textColorPrimary text, and disabled
                // ones get a colorSecondary box with textColorSecondaryVariant text.
                inputField.isEnabled = item.isEnabled
                inputField.setBoxBackgroundColor(if(item.isEnabled) AppContextHolder.mContext.resources.getColor(R.color.color_transparent,AppContextHolder.mContext.theme)
                else AppContextHolder.mContext.resources.getColor(R.color.colorSecondary,AppContextHolder.mContext.theme))

                inputField.setPrefixText(item.prefixText)
                // The previous bind's listener (kept in the edit text's tag) is removed before the text
                // is set, so neither this write nor later edits reach an earlier item.
                inputField.editText.removeTextChangedListener(inputField.editText.tag as? TextWatcher)
                inputField.editText?.setText(item.text)
                inputField.hint = item.hintText
                inputField.editText?.setTextColor(if(item.isEnabled) AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary,AppContextHolder.mContext.theme)
                else AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant,AppContextHolder.mContext.theme))
                // When the item gives no font weight, 500 is used.
                inputField.setTextFontWeight(item.textFontWeight ?: 500)

                // The watcher is added only after setText, so the text written by this bind is not
                // reported to SearchTextSetter. The tag keeps the returned value for the next
                // bind's removal, which only takes effect if that value is a TextWatcher.
                inputField.editText.tag = inputField.editText.addTextChangeListener(SearchTextSetter(item))

            }
        }

    }

    /**
     * The price_edit_view layout comes from the zmfeaturemenu module's resources, and its root
     * must be a SushiTextInputField or the cast throws.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SimpleTextInputFieldData> =
        ViewBindingViewHolder<SimpleTextInputFieldData>(InputFieldBinding(LayoutInflater.from(parent.context)
            .inflate(com.application.services.partner.zmfeaturemenu.R.layout.price_edit_view, parent,false) as SushiTextInputField))

}
