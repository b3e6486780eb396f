package com.application.services.uikit.snippet

import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.services.uikit.databinding.LayoutRadioInputBinding
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setTextOrHide

/**
 * Row of a [RadioInputData]: its title and one radio button per option. A checked option is
 * reported to the [listener] with its title.
 */
class RadioInputHolder(
    binding: LayoutRadioInputBinding,
    private val listener: RadioInputListener?
) : ViewBindingViewHolder<RadioInputData>(binding) {

    /** Told which option of which group the user checked. */
    interface RadioInputListener {
        fun onRadioChecked(data: RadioInputData?, selectedTitle: String?)
    }

    val radioGroup: RadioGroup = binding.radioInputRadioGroup

    private val title = binding.radioInputTitle

    /** The group bound last. */
    var data: RadioInputData? = null
        private set

    override fun bind(item: RadioInputData) {
        super.bind(item)
        data = item
        itemView.applyLayoutMargins(item.layoutConfigData)
        title.setTextOrHide(item.title)
        // The listener is detached while the buttons are rebuilt, so restoring the checked option
        // is not reported as a user choice.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.removeAllViews()
        item.items.orEmpty().forEach { option ->
            val button = RadioButton(itemView.context)
            button.id = android.view.View.generateViewId()
            button.text = option.title
            radioGroup.addView(button)
            if (option.isSelected) radioGroup.check(button.id)
        }
        radioGroup.setOnCheckedChangeListener(RadioGroupCheckListener(listener, this))
    }
}
