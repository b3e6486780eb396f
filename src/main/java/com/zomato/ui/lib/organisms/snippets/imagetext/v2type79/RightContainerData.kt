package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import java.io.Serializable

/**
 * The right side of the type 79 snippet: a stepper or a button; the snippet's stepperData reads
 * the stepper from here.
 */
data class RightContainerData(
    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
) : Serializable
