/*
 * Describes a stepper control parsed from JSON: its bounds, start value, step interval, state,
 * size and texts, plus a mutable current value kept on the object.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class StepperActionContent(
    @Expose @SerializedName("minValue") val minValue: Int?,
    @Expose @SerializedName("maxValue") val maxValue: Int?,
    @Expose @SerializedName("initValue") val initValue: Int?,
    @Expose @SerializedName("interval") val interval: Int?,
    @Expose @SerializedName("state") val state: ZiaStepperActionState?,
    @Expose @SerializedName("size") val size: String?,
    @Expose @SerializedName("bottom_text") val bottom_text: TextData?,
    @Expose @SerializedName("maxQuantityBreach") val maxQuantityBreach: String?,
    ): Serializable {
        // Current stepper value, starting from the initial value (read on use: Gson skips the constructor)
        private var changedValue: Int? = null
        /**
         * Returns the last value set, else initValue, else 0; with initValue 3 it reads 3 until
         * set to 5. Nothing here clamps to minValue or maxValue, and because changedValue sits
         * outside the constructor, equals, hashCode and copy ignore it.
         */
        var currentValue: Int
            get() = changedValue ?: initValue ?: 0
            set(value) { changedValue = value }

        companion object
    }
