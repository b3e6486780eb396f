/*
 * Gson-mapped, serializable data pairing a title and a button with an optional time value, read
 * from the title, button and time keys; only title is a var.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class CartButtonConfirmationData(
    @Expose @SerializedName("title") private var title: TextData2? = null,
    @Expose @SerializedName("button") private val button: ButtonData? = null,
    @Expose @SerializedName("time") private val time: Long? = null
) : Serializable
