/*
 * Holds what a stepper view is drawn from: its title, size, count, active state, limits, colours
 * and actions. create builds one from a StepperData, fills defaults where fields are null, and
 * then copies the base tracking data onto the new instance.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * count is the only var, so it can be changed in place after the stepper is built.
 */
data class ZStepperData(
    val title: TextData3? = null,
    val size: String = "normal",
    val clickAction: ActionItemData? = null,
    /** Current count */
    var count: Int = 0,
    val countType: Int = 1,
    /**
     * Defines the current state of the stepper. Has 2 implementations:
     * - [StepperState.EnabledState]
     * - [StepperState.DisabledState]
     */
    val activeState: StepperState = StepperState.EnabledState,
    /** Text view type used to show the disabled message */
    val disabledMessageTextViewType: Int? = null,
    val limitConfigData: BaseLimitConfigData? = null,
    val colorConfig: StepperColorConfig? = null,
    val secondaryClickActions: List<ActionItemData>? = null
) : BaseTrackingData(), Serializable {

    companion object {
        /**
         * Function to create an instance of [ZStepperData] from [StepperData].
         */
        fun create(
            data: StepperData?,
            disabledMessageTextViewType: Int? = null,
        ): ZStepperData? {
            // A null source gives a null stepper, not one built from defaults.
            data ?: return null

            // Example: a StepperData with null size, count and activeState yields "normal", 0 and
            // EnabledState, and a countType of "binary" yields 0.
            return ZStepperData(
                    title = TextData3.factory.fromTextModel(23, data.title),
                    size = data.size ?: "normal",
                    clickAction = data.clickAction,
                    count = data.count ?: 0,
                    // A "binary" count type maps to 0, any other to 1
                    countType = if (data.countType == "binary") 0 else 1,
                    activeState = data.activeState ?: StepperState.EnabledState,
                    disabledMessageTextViewType = disabledMessageTextViewType,
                    limitConfigData = data.limitConfigData,
                    colorConfig = data.colorConfig,
                    secondaryClickActions = data.secondaryClickActions
                    ).also {
                            // BaseTrackingData() takes no arguments, so the tracking fields are
                            // copied from data once the instance exists.
                            it.extractAndSaveBaseTrackingData(data)
                    }
        }
    }
}
