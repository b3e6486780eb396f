/*
 * Serializable holder of a permission_type string and an untyped data payload; the @JsonAdapter
 * sends parsing through AskPermissionDeserializer, which is what fills data.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(AskPermissionDeserializer::class)
data class AskPermissionAction(

    @SerializedName("permission_type")
    @Expose
    private val permissionType : String? = null,

    val data : Any? = null

) : Serializable
