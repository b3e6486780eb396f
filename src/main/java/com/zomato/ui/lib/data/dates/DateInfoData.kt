/*
 * Gson model for one date choice: a title, the button that picks the date and an id. Every field
 * is nullable, so any of them may be missing.
 */
package com.zomato.ui.lib.data.dates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DateInfoData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("date_button")
    @Expose
    val dateButton: ButtonData? = null,

    @SerializedName("id")
    @Expose
    val id: String? = null
) : Serializable
