/*
 * Groups RadioButtonData items under an id, read by Gson from "id" and "items". Both stay null
 * when their keys are absent.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

data class RadioButtonLayoutData(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("items")
    @Expose
    val items: ArrayList<RadioButtonData>? = null
) : Serializable, Identifiable
