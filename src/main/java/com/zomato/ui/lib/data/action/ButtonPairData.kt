/*
 * Pairs two ButtonData values keyed preTitle and button; unlike its siblings, not Serializable,
 * and both are non-null types.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonPairData(
    @Expose @SerializedName("preTitle") val preTitle: ButtonData,
    @Expose @SerializedName("button") val button: ButtonData
)
