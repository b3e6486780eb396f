/*
 * Carries an item's id plus a separate "hash" string; as a data class, equality compares both, and
 * the id meets the Identifiable contract.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

data class IdentificationData(@Expose @SerializedName("id") override val id: String?,
                              @Expose @SerializedName("hash") val comparisonHash: String?
) : Identifiable, Serializable {
}
