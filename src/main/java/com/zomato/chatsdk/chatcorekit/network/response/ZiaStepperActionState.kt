package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Describes one state of a stepper action: a type string, a text label and a colour configuration,
 * each null when its JSON key is missing.
 */
data class ZiaStepperActionState(
    @SerializedName("type") @Expose val type: String?,
    @SerializedName("label") @Expose val label: TextData2?,
    @SerializedName("color_config") @Expose val colorConfig: StepperV2ColorConfig?
) : Serializable {
    override fun toString(): String {
        return "ZiaStepperActionState(type=$type, label=$label, colorConfig=$colorConfig)"
    }
}
