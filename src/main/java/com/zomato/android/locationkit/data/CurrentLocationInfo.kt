/*
 * Wraps one optional TextData2 title for the current location, read by Gson from "title".
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

data class CurrentLocationInfo(@SerializedName("title") @Expose private val title: TextData2? = null) : Serializable
