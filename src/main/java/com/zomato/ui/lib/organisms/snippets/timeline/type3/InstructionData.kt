/*
 * Pairs two optional buttons, mapped from the JSON keys add_button and instruction_button, for a
 * timeline entry's instructions; both default to null.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class InstructionData(
    @SerializedName("add_button")
    @Expose
    val addButton: ButtonData? = null,

    @SerializedName("instruction_button")
    @Expose
    val instructionButton: ButtonData? = null) : Serializable
