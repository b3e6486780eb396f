/*
 * Serializable model that Gson maps from JSON, holding one optional button and an optional flip
 * button pair.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class ButtonFlipData(
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("flip_button") @Expose val flipButton: ButtonPairData?
): Serializable
