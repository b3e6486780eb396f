/*
 * Gson-mapped reply to an upload start request, carrying one response entry per file.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitiateUploadResponse(
    @Expose @SerializedName("files")
    val files: List<InitiateUploadFileResponse>?
) : Serializable {
    /**
     * Log output uses the label filesList instead of the property name files.
     */
    override fun toString(): String {
        return "InitiateUploadResponse(filesList=$files)"
    }
}
