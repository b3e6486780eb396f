/*
 * A stepper's state, either disabled with an optional title or the single enabled object. Gson
 * builds it through StepperStateDeserializer.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

@JsonAdapter(StepperStateDeserializer::class)
sealed class StepperState : Serializable {
    class DisabledState(
        @SerializedName("title") @Expose val title: TextData2? = null
    ) : StepperState()

    object EnabledState : StepperState() {
        /**
         * Java deserialization returns the existing singleton, so identity checks against
         * EnabledState still hold after a round trip.
         */
        private fun readResolve(): Any = EnabledState
    }
}
