/*
 * Pairs two optional, private id strings read from the "checked" and "unchecked" keys, one for
 * each checkbox state.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckBoxActionIds(
    @Expose
    @SerializedName("checked")
    private val checked: String? = null,
    @Expose
    @SerializedName("unchecked")
    private val unchecked: String? = null
) : Serializable
