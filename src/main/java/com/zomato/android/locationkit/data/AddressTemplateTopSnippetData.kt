/*
 * Holds one top snippet's id, type and typed payload; Gson builds it through the deserializer
 * named on the class, and equality covers all three fields.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * On read this adapter replaces the field mappings below, so the payload comes from the key named
 * by type, not from data.
 */
@JsonAdapter(AddressTemplateTopSnippetDataDeserializer::class)
class AddressTemplateTopSnippetData(
    @SerializedName("id") @Expose val snippetId: String? = null,
    @SerializedName("type") @Expose val snippetType: String? = null,
    @SerializedName("data") @Expose val snippetData: Any? = null
) : SnippetItem {
    override fun toString(): String {
        return "AddressTemplateTopSnippetData(id=$snippetId, type=$snippetType, data=$snippetData)"
    }

    /**
     * Payloads compare through their own equals, so ones without value equality match only when
     * they are the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressTemplateTopSnippetData) return false

        if (snippetId != other.snippetId) return false
        if (snippetType != other.snippetType) return false
        if (snippetData != other.snippetData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = snippetId?.hashCode() ?: 0
        result = 31 * result + (snippetType?.hashCode() ?: 0)
        result = 31 * result + (snippetData?.hashCode() ?: 0)
        return result
    }
}
