/*
 * Gson-read, Serializable header model with an optional title, a background image read from the
 * JSON key "image", and a right icon; all fields are private and stay null when their keys are
 * absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DelightFlowHeader(

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("image")
    private val bgImage: ImageData? = null,

    @Expose
    @SerializedName("right_icon")
    private val rightIcon: IconData? = null

) : Serializable
