/*
 * Wraps one optional TextData2 header title, read by Gson from "title".
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

data class HeaderInfo(@SerializedName("title") @Expose private val title: TextData2? = null) : Serializable
