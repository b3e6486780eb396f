/*
 * Gson-mapped client_id and owner_name for a message being sent. Both default to null, so with
 * Gson's default null handling an empty instance writes neither key.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendingMessageClientData(
    @Expose @SerializedName("client_id")
    private val clientId: Int? = null,
    @Expose @SerializedName("owner_name")
    private val ownerName: String? = null
    ) : Serializable {
    fun getClientId(): Int? {
        return clientId
    }
    fun getOwnerName(): String? {
        return ownerName
    }
}
