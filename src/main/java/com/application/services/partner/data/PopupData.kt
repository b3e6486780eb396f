/*
 * Holds a popup's title, subtitle and two action labels, which Gson reads from cta_1, cta_2 and
 * the other keys; a key that is absent leaves its field null.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PopupData(
    @field:SerializedName("cta_1")
    @field:Expose
    val cta1: String? = null,
    @field:SerializedName("cta_2")
    @field:Expose
    val cta2: String? = null,
    @field:SerializedName("subtitle")
    @field:Expose
    val subtitle: String? = null,
    @field:SerializedName("title")
    @field:Expose
    val title: String? = null
)
