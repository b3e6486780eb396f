/*
 * Carries up to two button definitions for a keyboard footer, parsed by Gson from the keys button1
 * and button2.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Both buttons are private vals, so other classes cannot read them directly.
 */
open class KeyboardFooterData(
    @SerializedName("button1") @Expose private val button1Data: ButtonData? = null,
    @SerializedName("button2") @Expose private val button2Data: ButtonData? = null
) : Serializable
