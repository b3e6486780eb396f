/*
 * Renders a text input row with a loader and a nested vertical list. createViewHolder builds the
 * nested list's layout manager and adapter once per holder and attaches a change listener to the
 * edit text. bind then applies the item's full state to the field and submits the nested rows. A
 * TextChanged payload in bindWithPayloads refreshes only the nested rows. TextInputListener is the
 * host callback for text changes, held in listener.
 */
package com.application.services.uikit.snippet

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.uikit.databinding.InputFieldBinding
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.material.textfield.TextInputLayout

class TextInputRenderer(
    val listener: TextInputListener? = null,
    val viewRendererList: List<ItemViewBinder<*, *>>,
) :
    ItemViewBinder<TextInputWithRightLoaderData, ViewBindingViewHolder<TextInputWithRightLoaderData>>(
        TextInputWithRightLoaderData::class.java
    ) {

    /**
     * Payload type for partial rebinds; TextChanged is the only case bindWithPayloads acts on.
     */
    sealed class TextInputEvent {
        object TextChanged : TextInputEvent()
    }

    interface TextInputListener {
        /** The field at [position] now holds [text]; [errorText] is the type validator's message, null when valid. */
        fun onTextChanged(position: Int, text: String, errorText: String?)
    }

    /**
     * The item is applied only when the holder's binding is an InputFieldBinding; any other
     * binding is left untouched.
     */
    override fun bind(
        item: TextInputWithRightLoaderData,
        holder: ViewBindingViewHolder<TextInputWithRightLoaderData>,
    ) {
        (holder.binding as? InputFieldBinding)?.jumpToBindViewBinding(item)
    }

    private fun InputFieldBinding.jumpToBindViewBinding(data: TextInputWithRightLoaderData) {
        pbLoader.isVisible = data.isLoading
        val layoutConfig = data.layoutConfigData
        inputCl.applyLayoutMargins(layoutConfig)
        inputCl.applyPaddingConfig(layoutConfig)
        textInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
        // Starts as plain text and is replaced by the when below, which must cover every
        // TextInputType case because it is used as an expression.
        var inputType = InputType.TYPE_CLASS_TEXT
        val editText = this.editText
        // A missing or negative max length clears the filters; a valid one also forces
        // upper case input.
        data.maxLength?.takeIf { it.toInt() >= 0 }?.let {
            // Example: a max length of 6 caps the field at 6 characters and turns typed "ab" into
            // "AB".
            editText.filters =
                arrayOf(InputFilter.LengthFilter(it.toInt()), InputFilter.AllCaps())
        } ?: run { editText.filters = arrayOf() }
        when {
            // initialValue wins when both are set; only newValue moves the cursor to the end, so a
            // newValue of "abc" leaves the cursor at index 3.
            data.initialValue != null -> editText.setText(data.initialValue)
            data.newValue != null -> {
                data.newValue?.let {
                    editText.setText(it)
                    editText.setSelection(it.length)
                }
            }
        }

        editText.setHint(data.placeholder)
        editText.setSingleLine(data.isSingleLine)
        inputType = when (data.type) {
            is TextInputType.Text -> InputType.TYPE_CLASS_TEXT
            is TextInputType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            is TextInputType.Number -> InputType.TYPE_CLASS_NUMBER
            is TextInputType.NumberDecimal -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            is TextInputType.SignedNumber -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            is TextInputType.SignedNumberDecimal -> InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    InputType.TYPE_NUMBER_FLAG_SIGNED
            is TextInputType.PhoneNumber -> InputType.TYPE_CLASS_PHONE
        }
        editText.inputType = inputType

        // Focus moves to this field on a full bind only when no view in the window holds focus.
        // A holder is bound before it is attached, so the check waits until it is in the window.
        editText.post { if (editText.rootView.findFocus() == null) editText.requestFocus() }
        (recyclerView.adapter as? ListAdapter)?.submitList(data.rvDataList)
    }

    override fun bindWithPayloads(
        item: TextInputWithRightLoaderData,
        holder: ViewBindingViewHolder<TextInputWithRightLoaderData>,
        payloads: List<Any>,
    ) {
        // The superclass handling runs first. Each TextChanged payload then resubmits
        // item.rvDataList to the nested adapter, so duplicate payloads submit the same list again.
        super.bindWithPayloads(item, holder, payloads)
        for (payload in payloads) {
            // When the binding is not an InputFieldBinding, every payload is ignored.
            val firstBinding = holder.binding as? InputFieldBinding
            if (firstBinding != null && payload is TextInputEvent.TextChanged) {
                (firstBinding.recyclerView.adapter as? ListAdapter)?.submitList(item.rvDataList)
            }
        }
    }

    /**
     * Runs once per holder, so the nested list's layout manager, adapter and the text change
     * listener are set up here, and bind only feeds them data.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<TextInputWithRightLoaderData> {
        // attachToParent is false because the RecyclerView adds the item view to its parent
        // itself.
        val binding = InputFieldBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        with(binding) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            // The nested adapter is built from viewRendererList. bind and bindWithPayloads reach
            // it by casting recyclerView.adapter to ListAdapter.
            recyclerView.adapter = ListAdapter(viewRendererList)
            // The listener gets this holder rather than any one item, so it follows whichever item
            // and position the holder is bound to.
            val firstHolder = ViewBindingViewHolder<TextInputWithRightLoaderData>(binding)
            addTextChangeListener(editText, TextInputChangeListener(firstHolder, editText, this@TextInputRenderer, binding))
            return firstHolder
        }
    }
}
