/*
 * Card styling values read from the JSON keys radius, elevation and stroke_width.
 */
package com.zomato.ui.lib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each value is nullable, so an absent key stays null; elevation and strokeWidth are var and can
 * be changed after parsing.
 */
data class CardUIData(@SerializedName("radius") @Expose val radius: Float? = null, @SerializedName("elevation") @Expose var elevation: Float? = null, @SerializedName("stroke_width") @Expose var strokeWidth: Float? = null) : Serializable
