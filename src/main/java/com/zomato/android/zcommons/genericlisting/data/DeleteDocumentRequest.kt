package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body of the delete document call; carries only the id of the document to delete.
 */
data class DeleteDocumentRequest(
    @Expose @SerializedName("document_id") val documentId: String? = null
) : Serializable
