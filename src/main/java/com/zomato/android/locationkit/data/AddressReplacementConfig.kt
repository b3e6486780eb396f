/*
 * Carries an address replacement id and its list of template-to-text mappings, filled by Gson from
 * the replacement_id and mappings keys and compared by value.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddressReplacementConfig(

    @SerializedName("replacement_id") @Expose val replacementId: String? = null,
    @SerializedName("mappings") @Expose val addressTemplateReplacementMappings: List<AddressTemplateReplacementMapping>? = null
) : Serializable {
    override fun toString(): String {
        return "AddressReplacementConfig(replacementId=$replacementId, addressTemplateReplacementMappings=$addressTemplateReplacementMappings)"
    }

    /**
     * Equal when the ids match and the lists hold equal mappings in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressReplacementConfig) return false

        if (replacementId != other.replacementId) return false
        if (addressTemplateReplacementMappings != other.addressTemplateReplacementMappings) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls count as 0, so id "a" (hash 97) with no mappings gives 31*97 + 0 = 3007.
        var result = replacementId?.hashCode() ?: 0
        result = 31 * result + (addressTemplateReplacementMappings?.hashCode() ?: 0)
        return result
    }
}
