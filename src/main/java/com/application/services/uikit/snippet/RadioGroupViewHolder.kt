/*
 * Shows a title and a RadioGroup whose buttons are rebuilt from item.items on every bind. The
 * change listener is set once in init. It reports the bound item and the checked button's text to
 * the listener.
 */
package com.application.services.uikit.snippet

import android.widget.RadioGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutRadioInputBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class RadioGroupViewHolder(
    itemView: LayoutRadioInputBinding,
    listener: OnRadioSelectedListener?
) : ViewBindingViewHolder<TextListSnippetData>(itemView) {
    private val titleView: SushiTextView = itemView.radioInputTitle
    private val radioGroup: RadioGroup = itemView.radioInputRadioGroup


    init {
        // Also fires during bind when a preselected button is checked, so the listener hears that
        // initial state as a selection.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            item?.let {
                // RadioGroup gives an id to each added child that has none, so the checked id
                // resolves to the button built in bind.
                val selectedRadio = radioGroup.findViewById<SushiRadioButton>(checkedId)
                listener?.onSelected(it,selectedRadio.text.toString())
            }
        }
    }

    override fun bind(item: TextListSnippetData) {
        super.bind(item)
        itemView.applyLayoutMargins(item.configHolder.layoutConfigData)
        titleView.setTextOrHide(item.subtitleText)
        // Clears the buttons from the previous bind so a recycled holder does not pile up options.
        radioGroup.removeAllViews()
        item.items?.forEach {
            val radioButton = SushiRadioButton(itemView.context).apply {
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                // Spacing comes from the application context's resources: femto on the sides, base
                // on top and bottom.
                setPadding(
                    AppContextHolder.appContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    AppContextHolder.appContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    AppContextHolder.appContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    AppContextHolder.appContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                )
                text = it.title
            }
            radioGroup.addView(radioButton)
            // Set after addView so the group tracks it. If several entries are selected, checking
            // each one unchecks the one before. With entries 1 and 3 selected, entry 3 ends
            // checked.
            radioButton.isChecked = it.isSelected
        }
    }

    /**
     * Listener for radio selection.
     */
    fun interface OnRadioSelectedListener {
        /**
         * title is the text of the newly checked button.
         */
        fun onSelected(item: TextListSnippetData, title: String)
    }
}
