/*
 * Gson-mapped payload pairing a placeholder group id with a list of snippet update actions. Both
 * default to null, and @Parcelize generates its Parcel code.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddRemoveSnippetUpdateActionData(
    @SerializedName("placeholder_group_id") @Expose val placeholderGrpId: String? = null,
    @SerializedName("actions") @Expose val snippetUpdateActionList: List<SnippetUpdateActionType2Data?>? = null
) : Parcelable
