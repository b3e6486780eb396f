package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.utils.nullToEmpty
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * hash alone is var, so it can change after parsing and alter equals and hashCode.
 */
@Parcelize
data class IdentityConfig(
    @SerializedName(
        "id"
    ) @Expose val id: String?,
    @SerializedName(
        "hash"
    ) @Expose var hash: String?,
    @SerializedName(
        "dependent_ids"
    ) @Expose val dependentIds: List<String>? = listOf(),
    // A filter's identity: the request parameter (key), its value, and the parameters it clears.
    @SerializedName("key") @Expose val key: String? = null,
    @SerializedName("value") @Expose var value: String? = null,
    @SerializedName("remove_keys") @Expose val removeKeys: List<String>? = null,
) : Parcelable {

    /**
     * Id comes first, hash second; each goes through nullToEmpty.
     */
    fun toEncodedPair() = id.nullToEmpty() to hash.nullToEmpty()

    /** The ids whose values a selection drops from the page's request values ([dependentIds]). */
    val ids: List<String>?
        get() = dependentIds

    /** The kind of row this identity names (its id, e.g. "selected_items"). */
    fun type(): String? = id

    /** The value this identity carries (value), as the selection rows use it for their filter value. */
    val identityValue: String?
        get() = value

}
