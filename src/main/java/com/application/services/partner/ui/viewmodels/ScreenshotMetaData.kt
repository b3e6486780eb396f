/*
 * Holds optional screenshot details for Gson.
 */
package com.application.services.partner.ui.viewmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field maps to the JSON key of the same name and stays null when that key is absent.
 */
class ScreenshotMetaData(
    @Expose
    @SerializedName(value = "source")
    val source: String? = null,
    @Expose
    @SerializedName(value = "title")
    val title: String? = null,
    @Expose
    @SerializedName(value = "subtitle")
    val subtitle: String? = null
)
