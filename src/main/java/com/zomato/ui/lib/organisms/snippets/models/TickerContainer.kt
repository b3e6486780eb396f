/*
 * Generic Gson wrapper that maps items to a mutable list, whose element type comes from the type
 * the caller declares.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TickerContainer<T>(@SerializedName("items") @Expose val itemList: MutableList<T>? = null) : Serializable
