/*
 * Holds the data for one tab: a non-null id, an optional title, a mutable isSelected flag, an
 * optional getParams string, an optional list of ListItem, optional NoContentViewStateData and an
 * optional RefreshPageConfig. It is a plain class with hand-written equals, hashCode and toString
 * over all seven properties, so two instances compare by value.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * isSelected is the only var, and equals and hashCode depend on it. An instance changed while used
 * as a hash set entry or map key can no longer be found there.
 */
class GenericTabData(
    val tabId: String,
    val title: TextData?,
    var isSelected: Boolean,
    val getParams: String?,
    val uiData: List<ListItem>?,
    val emptyStateNCVData: NoContentViewStateData?,
    val refreshPageConfig: RefreshPageConfig? = null
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericTabData) return false

        if (tabId != other.tabId) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false
        if (getParams != other.getParams) return false
        if (uiData != other.uiData) return false
        if (emptyStateNCVData != other.emptyStateNCVData) return false
        if (refreshPageConfig != other.refreshPageConfig) return false

        return true
    }

    /**
     * tabId is non-null, so it seeds the hash directly. isSelected adds Boolean.hashCode, which is
     * 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = tabId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (getParams?.hashCode() ?: 0)
        result = 31 * result + (uiData?.hashCode() ?: 0)
        result = 31 * result + (emptyStateNCVData?.hashCode() ?: 0)
        result = 31 * result + (refreshPageConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenericTabData(" +
                "tabId=$tabId, " +
                "title=$title, " +
                "isSelected=$isSelected, " +
                "getParams=$getParams, " +
                "uiData=$uiData, " +
                "emptyStateNCVData=$emptyStateNCVData, " +
                "refreshPageConfig=$refreshPageConfig" +
                ")"
    }
}
