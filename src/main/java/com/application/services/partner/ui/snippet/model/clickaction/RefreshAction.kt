/*
 * Wraps the list of page refreshes found under the JSON key "refresh". Equality and the hash come
 * from the list, so two actions match when they hold equal RefreshPageAction entries in the same
 * order.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefreshAction(
    @SerializedName("refresh")
    @Expose
    val refreshList: List<RefreshPageAction>? = null,
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshAction) return false

        if (refreshList != other.refreshList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0.
        return refreshList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RefreshAction(refreshList=$refreshList)"
    }
}
