/*
 * Holds a footer title string parsed from JSON.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FooterData(@SerializedName("title") @Expose private var title: String? = null) : Serializable
