/*
 * Wraps the optional stepper of the snippet's right container, which V4ImageTextSnippetType9Data
 * exposes as stepperData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.stepper.StepperData
import java.io.Serializable

data class RightContainerData(
        @SerializedName("stepper")
        @Expose
        val stepper: StepperData? = null,
) : Serializable
