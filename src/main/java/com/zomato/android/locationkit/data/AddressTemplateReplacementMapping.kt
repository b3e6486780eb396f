/*
 * Pairs a template id with an address text, read by Gson from template_id and address_text, with
 * value equality over both.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddressTemplateReplacementMapping(
    @SerializedName("template_id") @Expose val templateId: Int? = null,
    @SerializedName("address_text") @Expose val addressText: String? = null
) : Serializable {
    override fun toString(): String {
        return "AddressTemplateReplacementMapping(templateId=$templateId, addressText=$addressText)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressTemplateReplacementMapping) return false

        if (templateId != other.templateId) return false
        // Past the id check, the result is just whether both texts are equal, null matching null.
        return !(addressText != other.addressText)
    }

    override fun hashCode(): Int {
        // E.g. id 2 and a null text give 31*2 + 0 = 62.
        var result = templateId?.hashCode() ?: 0
        result = 31 * result + (addressText?.hashCode() ?: 0)
        return result
    }
}
