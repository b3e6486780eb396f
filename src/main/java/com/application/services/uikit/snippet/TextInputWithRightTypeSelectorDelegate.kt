/*
 * Binds TextInputWithRightTypeData rows: an editable field with title, subtitle and error text,
 * plus a selector on the right that shows the selected input types. createViewHolder inflates the
 * layout and attaches a text-change handler and a debounced selector click listener, each given
 * the holder and this delegate. bind then fills the views from each item. The listener passed in
 * receives selector clicks and text edits.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutTextInputWithRightTypeSelectorBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.utils.widgets.DrawableWidgetAliases

/**
 *
 * This delegate render a generic text input with an option to selection from a set of default values
 * that is to be attached at the most right side of the input.
 *
 *
 */
class TextInputWithRightTypeSelectorDelegate(val listener: TypeSelectorListener) :
    ItemViewBinder<TextInputWithRightTypeData, ViewBindingViewHolder<TextInputWithRightTypeData>>(
        TextInputWithRightTypeData::class.java
    ) {

    override fun bind(
        item: TextInputWithRightTypeData,
        holder: ViewBindingViewHolder<TextInputWithRightTypeData>
    ) = holder.runWithBinding<LayoutTextInputWithRightTypeSelectorBinding> {

        root.applySizeConfig(item.layoutConfigData)

        // The enabled state is applied to both the text field and the selector view.
        etInputText.isEnabled = item.isEnabled
        tvInputTypeData.isEnabled = item.isEnabled

        tvTitle.bindTextView(item.title)
        tvSubtitle.bindTextView(item.subTitle)

        etInputText.hint = item.inputTextHint
        // A non-null newValue takes priority over inputText, and the cursor moves to its end.
        // Otherwise the field shows inputText, or empty text if inputText is null.
        item.newValue?.let {
            etInputText.setText(it)
            etInputText.setSelection(it.length)
        } ?: etInputText.setText(item.inputText ?: "")

        etInputText.visibility = if (item.showInputText) View.VISIBLE else View.GONE
        // The error text comes from the validator's conversion of the field's current text.
        // Without a validator, null is passed.
        tvError.setTextOrHide(item.inputTextValidator?.convert(etInputText.text))

        // The guideline sits at the 0.6 position while the field is visible and at 0 when it is
        // hidden.
        val guideLinePercent = if (item.showInputText) 0.6f else 0f
        guideline.setGuidelinePercent(guideLinePercent)

        // Maps only the selected entries through InputSelectionTextMapper and joins them with the
        // default ", " separator. A null list gives empty text.
        item.inputTypeDataList?.filter {
            it.isSelected
        }?.joinToString(transform = InputSelectionTextMapper).orEmpty().also {
            tvInputTypeData.text = it
        }
        // The down-arrow suffix appears only when there is more than one type to choose from. A
        // list of size 0 or 1, or a null list, passes a null icon.
        val downArrowIconFont = if (item.inputTypeDataList?.size ?: 0 > 1)
            AppContextHolder.mContext.getString(R.string.iconfont_down_arrow_filled) else null
        DrawableWidgetAliases.DrawableHelper.setSuffixIcon(tvInputTypeData, tvInputTypeData, downArrowIconFont)
        tvInputTypeData.hint = item.inputTypeHint
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TextInputWithRightTypeData> {
        // Listeners are attached once per holder here, not in bind. They are given the holder
        // rather than an item.
        with(LayoutTextInputWithRightTypeSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            val holder = ViewBindingViewHolder<TextInputWithRightTypeData>(this)
            etInputText.addTextChangeListener(
                EditTextChangeHandler(
                    holder,
                    etInputText,
                    this@TextInputWithRightTypeSelectorDelegate,
                    this
                )
            )

            tvInputTypeData.setDebouncedClick(ExpandableListClickListener(holder, this@TextInputWithRightTypeSelectorDelegate))

            return holder
        }
    }

    /**
     * Callbacks for opening the type selector and for text edits. onInputChanged gets the bound
     * item (null if the holder has none), the new text, and the validator's converted value
     * (EditTextChangeHandler passes inputTextValidator.convert(text), null without a validator).
     */
    interface TypeSelectorListener {
        fun onSelectorClick(data: TextInputWithRightTypeData?)
        fun onInputChanged(data: TextInputWithRightTypeData?, text: String, tag: String?)
    }
}
