/*
 * Groups a list of Field entries under one numeric template id, parsed by Gson.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FieldTemplate(@SerializedName("id") @Expose private val id: Int? = null,
                         @SerializedName("fields") @Expose private val fields: ArrayList<Field>? = null) : Serializable
