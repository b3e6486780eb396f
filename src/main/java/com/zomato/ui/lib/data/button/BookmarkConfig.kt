/*
 * Holds the identifiers and tracking strings of a bookmark, read by Gson from the exposed JSON
 * keys and marked Serializable; equality, hashing and the text form are all built from its six
 * fields.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookmarkConfig(
    @Expose
    @SerializedName("entity_id")
    private val entityId: String?,

    @Expose
    @SerializedName("bookmark_id")
    private var bookmarkId: String?,

    @Expose
    @SerializedName("source")
    private val source: String?,

    @Expose
    @SerializedName("entity_type")
    private val entityType: String?,

    @Expose
    @SerializedName("search_index")
    private val searchIndex: String?,

    @Expose
    @SerializedName("metadata")
    private val metadata: String?
): Serializable {

    /**
     * Two configs are equal only when all six fields match, with null matching null; the class is
     * final, so the is check accepts only BookmarkConfig itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkConfig) return false
        if (entityId != other.entityId) return false
        if (bookmarkId != other.bookmarkId) return false
        if (source != other.source) return false
        if (entityType != other.entityType) return false
        if (searchIndex != other.searchIndex) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Folds the six field hashes in the same order that equals compares them, multiplying by 31 at
     * each step and using 0 for null, so equal configs hash alike.
     */
    override fun hashCode(): Int {
        var result = entityId?.hashCode() ?: 0
        result = 31 * result + (bookmarkId?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (entityType?.hashCode() ?: 0)
        result = 31 * result + (searchIndex?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookmarkConfig(entityId=$entityId, bookmarkId=$bookmarkId, source=$source, " +
               "entityType=$entityType, searchIndex=$searchIndex, metadata=$metadata)"
    }
}
