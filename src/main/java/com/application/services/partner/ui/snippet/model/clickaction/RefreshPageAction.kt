/*
 * Describes one page refresh through a page id, a query-parameter string and an IdentityConfig,
 * all parsed by Gson. equals and hashCode cover all three properties. The identity comparison
 * depends on IdentityConfig's own equals. This class is not Parcelable.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefreshPageAction(
        @SerializedName("refresh_page_id")
        @Expose
        val refreshPageId: String? = null,
        @SerializedName("get_params")
        @Expose
        val getParams: String? = null,
        @SerializedName("identity")
        @Expose
        val identity: IdentityConfig? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshPageAction) return false

        if (refreshPageId != other.refreshPageId) return false
        if (getParams != other.getParams) return false
        if (identity != other.identity) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes with multiplier 31, counting null as 0, which keeps the hash
        // consistent with equals.
        var result = refreshPageId?.hashCode() ?: 0
        result = 31 * result + (getParams?.hashCode() ?: 0)
        result = 31 * result + (identity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefreshPageAction(refreshPageId=$refreshPageId, getParams=$getParams, identity=$identity)"
    }
}
