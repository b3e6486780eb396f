/*
 * Wraps the "search_auto_complete_data" object of an autocomplete response as a private
 * SearchAutoCompleteData, null when absent.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AutoCompleteAPIResponse(@SerializedName("search_auto_complete_data") @Expose private val searchAutoCompleteData: SearchAutoCompleteData? = null) : Serializable
