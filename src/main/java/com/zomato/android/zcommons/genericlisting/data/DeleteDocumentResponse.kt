package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Reply to the delete document call. The action (e.g. a toast or a refresh) is dispatched by the
 * listing; a missing action falls back to the generic failure toast.
 */
data class DeleteDocumentResponse(
    @Expose @SerializedName("action_data") val actionData: ActionItemData? = null
) : Serializable
