/*
 * Shows one selectable filter option row. bind casts the config to HPFilterOptionWidgetConfig,
 * styles the label and the rounded background from capsuleData and the corner radii, and then
 * shows either a radio button or a check box according to inputType. Changes from the radio button
 * and clicks on the whole container reach the config's viewModel through onWidgetAction. Each
 * carries a copied config whose capsuleData.isSelected holds the new state, plus an action name
 * for the input type. Controls are set silently before their listeners are attached, so rebinding
 * a recycled row sends no action.
 */
package com.elsavo.app.v2.widgets.hpfilteroption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.CheckedChangeHandler
import com.elsavo.app.databinding.SelectionRowBinding
import com.elsavo.app.hpuikit.utilities.setCheckedSilently
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPFilterOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle), HPWidgetView {

    private val binding by lazy { SelectionRowBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        layoutParams = LayoutParams(-1, -2)
        addView(binding.root)
    }

    override fun bind(widgetConfig: HPWidgetConfig) {

        widgetConfig as HPFilterOptionWidgetConfig

        val data = widgetConfig.capsuleData
        // isDisabled and isSelected are nullable, and the "== true" checks treat null as false
        // throughout.
        val textColor = if(data.isDisabled == true) R.color.hp_color_type11 else R.color.text_color_type4
        binding.optionNameHitv.setData(text = data.name, textColor = textColor)

        binding.optionNameHitv.typeface = ResourcesCompat.getFont(context, if(data.isSelected == true) R.font.ginger_semibold else R.font.ginger_regular)

        // Color as "#RRGGBB", without its alpha byte
        val color = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.bg_color_type2)).substring(2)
        // For an opaque color such as 0xFF1A2B3C, toHexString gives "ff1a2b3c", and the solid
        // color becomes "#1a2b3c". A missing corner radius falls back to 0f, a square corner.
        binding.container.setGradientBackground(
            solidColor = color,
            topStart = widgetConfig.topStartRadius ?: 0f,
            topEnd = widgetConfig.topEndRadius ?: 0f,
            bottomEnd = widgetConfig.bottomEndRadius ?: 0f,
            bottomStart = widgetConfig.bottomStartRadius ?: 0f,
        )
        binding.container.isEnabled = data.isDisabled != true

        binding.rowView.visibility = widgetConfig.isRowVisible.toVisibility()

        when(widgetConfig.inputType) {
            INPUT_TYPE.RADIO_BOX -> {
                binding.radioButton.visibility = true.toVisibility()
                binding.checkBox.visibility = false.toVisibility()

                binding.radioButton.setCheckedSilently(data.isSelected == true)
                binding.radioButton.isEnabled = data.isDisabled != true
                // The tint switches with the disabled state, by the same rule as the check box
                // below.
                binding.radioButton.buttonTintList = ContextCompat.getColorStateList(binding.radioButton.context, if(data.isDisabled == true) R.color.bg_color_type6 else R.color.bg_color_type29)

                // The listener is set after the checked state, so binding never reports a change.
                // Like the check box's handler: a user change (not a silent one) sends a copy with
                // the new state.
                binding.radioButton.setOnCheckedChangeListener { button, checked ->
                    if (!com.elsavo.app.hpuikit.utilities.ViewUtils2.isProgrammaticCheck(button)) {
                        com.elsavo.app.hpuikit.utilities.ViewUtils2.performHapticClick(button)
                        // With no viewModel the change stays on screen only, and nothing is sent.
                        widgetConfig.viewModel?.onWidgetAction(
                            widgetConfig.copy().apply { capsuleData.isSelected = checked },
                            "action_filter_option_radio_check_changed"
                        )
                    }
                }
            }

            INPUT_TYPE.CHECK_BOX -> {
                binding.radioButton.visibility = false.toVisibility()
                binding.checkBox.visibility = true.toVisibility()

                binding.checkBox.setCheckedSilently(data.isSelected == true)
                binding.checkBox.isEnabled = data.isDisabled != true
                binding.checkBox.buttonTintList = ContextCompat.getColorStateList(binding.checkBox.context, if(data.isDisabled == true) R.color.bg_color_type6 else R.color.bg_color_type29)

                // The check box change goes through CheckedChangeHandler, given 2, the check box
                // and this config, and not through an inline lambda.
                binding.checkBox.setOnCheckedChangeListener(CheckedChangeHandler(2, binding.checkBox, widgetConfig))
            }
        }

        binding.container.setOnViewClick {
            // As an expression, this when must cover every INPUT_TYPE value, so a new value needs
            // its own action name here.
            val action = when(widgetConfig.inputType) {
                INPUT_TYPE.RADIO_BOX -> "action_filter_option_radio_check_changed"
                INPUT_TYPE.CHECK_BOX -> "action_filter_option_check_changed"
            }

            // Sends a copy with the toggled state, so the bound config stays unchanged until the
            // view model rebinds. The toggle reads whichever of radio button and checkbox is shown.
            val isChecked = if (widgetConfig.inputType == INPUT_TYPE.RADIO_BOX) binding.radioButton.isChecked else binding.checkBox.isChecked
            // For example, an unchecked radio button gives isChecked false, so the copy is sent
            // with isSelected true and the radio action. Clicking a checked check box sends
            // isSelected false with the check box action.
            widgetConfig.viewModel?.onWidgetAction(widgetConfig.copy().apply { capsuleData.isSelected = !isChecked }, action)
        }

    }

}
