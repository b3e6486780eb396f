/*
 * Gson wrapper that maps the response's items array to a list of tabs.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabsResponseData(@SerializedName("items") @Expose val tabs: List<TabResponseData>? = null) : Serializable
