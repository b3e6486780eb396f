/*
 * Shows one list row with a checkbox, its title and a quantity stepper, drawn from an
 * HpCheckboxStepper1WidgetConfig passed to bind. bind stores that config in currentConfig before
 * drawing, and the listeners set up in init read it later. Taps and stepper events do not change
 * the shown values directly; they hand a config, or a copy of it, to the config's viewModel. A
 * stepper change sets inputType on the bound config, then sends a copy carrying the new quantity
 * and a Loading status, and hides the keyboard.
 */
package com.elsavo.app.v2.widgets.hpcheckboxsteppertype1

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.HpItemCheckboxStepper1Binding
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class HpCheckboxStepper1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated without attaching to this view; init adds the root itself, so the first access
     * happens in init.
     */
    private val binding by lazy {
        HpItemCheckboxStepper1Binding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Null until the first bind, and while it is null both click listeners do nothing.
     */
    var currentConfig: HpCheckboxStepper1WidgetConfig? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)

        binding.titleTv.setOnClickListener {
            currentConfig?.snippetData?.let {
                // A title tap fires unless isDisabled is true; a null flag counts as enabled, as
                // for the stepper below.
                if (it.isDisabled != true) {
                    setupClickAction(
                        ActionItemData(
                            actionType = ActionType.CONTINUE_ACTION,
                            clickAction = SuggestionsAction.CHECKBOX_TITLE_ACTION,
                            data = it
                        )
                    )
                }
            }

        }

        // No checked-change listener is used; checkbox taps are reported only from the click
        // listener below.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.setOnClickListener {
            val config = currentConfig ?: return@setOnClickListener
            config.snippetData?.checkbox?.let {
                // Sends only when checkbox data is present, and passes a copy so the handler does
                // not get the instance this view holds.
                config.viewModel?.handleWidgetAction(
                    config.copy(), ACTION_CHANGE_CHECKBOX_STATE
                )
            }

        }
    }

    /**
     * The cast throws if the adapter passes another config type; currentConfig is set before
     * drawing so the listeners see the new data.
     */
    override fun bind(data: HPWidgetConfig) {
        (data as HpCheckboxStepper1WidgetConfig).run {
            currentConfig = data
            setupCheckboxData()
            setupStepperData()
        }
    }

    override fun getScrollStateKey(): String? = null

    /**
     * As an extension on the config, snippetData here is the bound config's own object. The first
     * step writes the checkbox flag into it, so the config is changed in place.
     */
    private fun HpCheckboxStepper1WidgetConfig.setupCheckboxData() {
        snippetData?.run {
            isChecked = checkbox?.isChecked ?: false
        }
        binding.run {
            ViewUtils.setTextData(
                titleTv,
                ZTextData.Companion.create(
                    13,
                    snippetData?.checkBoxData?.title
                )
            )

            // Cleared again before isChecked is set, so setting the value triggers no listener.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = snippetData?.isChecked ?: false
            // This uses checkBoxData.isDisabled, while the title tap and the stepper use
            // snippetData.isDisabled; a null flag counts as enabled.
            checkBox.isEnabled = !(snippetData?.checkBoxData?.isDisabled ?: false)
            if (snippetData?.checkBoxData?.isDisabled == true) {
                checkBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(checkBox.context, R.color.sushi_grey_200))
            } else {
                checkBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(checkBox.context, R.color.sushi_red_500))
            }

        }
    }
    private fun HpCheckboxStepper1WidgetConfig.setupStepperData() {
        binding.run {

            stepperView.applyState(addingToCartStatus, null)
            // A missing limit config gives a minimum of 1; minQuantity 3 makes the stepper's
            // minimum 3.
            val quantity = snippetData?.stepperData?.limitConfig?.minQuantity ?: 1
            stepperView.minOrderQuantity = quantity
            stepperView.setInputboxViewEnability(false)
            // Each bind replaces the callback, so it always works on the config bound last.
            // Increments and decrements record "CTA", and set or unchanged values record
            // "KEYBOARD", on that config.
            stepperView.counterUpdate = setCounterUpdate@{ action ->
                when (action) {
                    is HPStepperView.CounterEvent.Incremented -> {
                        inputType = "CTA"
                    }

                    is HPStepperView.CounterEvent.Decremented -> {
                        inputType = "CTA"
                    }

                    is HPStepperView.CounterEvent.ValueSet, is HPStepperView.CounterEvent.Unchanged -> {
                        inputType = "KEYBOARD"
                    }

                    // A value the stepper rejected (below the minimum) leaves the input type as it was.
                    is HPStepperView.CounterEvent.BelowMinimum -> {}
                }

                // Only Unchanged stops here. A BelowMinimum event goes on to the dispatch below
                // with its count.
                if (action is HPStepperView.CounterEvent.Unchanged) {
                    return@setCounterUpdate
                }
                if (snippetData?.isDisabled == true) {
                    return@setCounterUpdate
                } else {
                    // The quantity is set on the copy, so the bound config keeps its old value.
                    // For example, an increment from 1 sends a copy with quantity 2, Loading and
                    // "CTA". If the JSON copy failed, its snippetData is null and no quantity is
                    // set.
                    viewModel?.handleWidgetAction(
                        (this@setupStepperData.copy() as HpCheckboxStepper1WidgetConfig).apply {
                            snippetData?.stepperData?.quantity = action.count
                            addingToCartStatus = HPStepperView.State2.Loading
                            inputType = this@setupStepperData.inputType
                        },
                        "ACTION_ADD_TO_CART"
                    )
                    stepperView.inputBox.let {
                        // The keyboard is hidden only when the context is a BaseHPActivity, and
                        // any exception from this is ignored.
                        val activity = context as? BaseHPActivity
                        try {
                            activity?.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            )?.let { imm ->
                                (imm as InputMethodManager)
                                    .hideSoftInputFromWindow(it?.windowToken, 0)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    stepperView.clearInputFocus()
                    return@setCounterUpdate
                }
            }
        }
    }
}
