/*
 * Gson-mapped model for the lower strip of a ticket snippet. It holds an optional title from the
 * "title" key, an optional button from the "button" key and inherited tracking data, and it is
 * Java-serializable.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class BottomContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : BaseTrackingData(),
    Serializable,
    TitleProvider
