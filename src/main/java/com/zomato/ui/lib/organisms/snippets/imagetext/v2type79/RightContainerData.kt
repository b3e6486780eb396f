package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable

/**
 * The right side of the type 79 snippet: a stepper or a button, an image, an icon and a timer; the
 * snippet's stepperData reads the stepper from here.
 */
data class RightContainerData(
    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData2? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("timer")
    @Expose
    val timerData: TimerData? = null,
) : Serializable
