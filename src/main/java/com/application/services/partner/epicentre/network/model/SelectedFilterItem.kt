/*
 * Gson model of a selected filter, holding an id and a hash list. Both are mutable vars that
 * default to null.
 */
package com.application.services.partner.epicentre.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelectedFilterItem (

    @field:Expose
    @field:SerializedName("id")
    var id: String? = null,


    @field:Expose
    @field:SerializedName("hash")
    var hashList: List<String>? = null,

    )
