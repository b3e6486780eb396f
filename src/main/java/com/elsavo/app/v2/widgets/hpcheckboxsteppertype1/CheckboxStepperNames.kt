package com.elsavo.app.v2.widgets.hpcheckboxsteppertype1

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.HPCheckboxStepperWidget1Data
import com.elsavo.app.v2.beans.HPStepperConfig

/** The action a checkbox tap reports; the view model toggles the row on any action but an add to cart. */
const val ACTION_CHANGE_CHECKBOX_STATE = "ACTION_CHANGE_CHECKBOX_STATE"

/** Reports [action] for the bound row: a copy of the row goes to its view model under the action's name. */
fun HpCheckboxStepper1View.setupClickAction(action: ActionItemData) {
    val config = currentConfig ?: return
    config.viewModel?.handleWidgetAction(config.copy(), action.clickAction)
}

/** The row's checkbox. */
val HPCheckboxStepperWidget1Data.checkBoxData
    get() = checkbox

/** The row's stepper. */
val HPCheckboxStepperWidget1Data.stepperData
    get() = stepperConfig

/** The stepper's chosen quantity (the updated quantity the schedule's mapping reads). */
var HPStepperConfig.quantity: Int?
    get() = updatedQty
    set(value) {
        updatedQty = value
    }

/** The count the stepper event refers to. */
val HPStepperView.CounterEvent.count: Int
    get() = value

/** The checkbox's title (its text). */
val com.zomato.ui.atomiclib.data.checkbox.CheckBoxData.title
    get() = text
