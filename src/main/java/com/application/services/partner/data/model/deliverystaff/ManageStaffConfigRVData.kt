/*
 * List item holding one optional image URL.
 */
package com.application.services.partner.data.model.deliverystaff

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ManageStaffConfigRVData(
    val imageUrl: String?
) : ListItem {
    override fun getItemKey(): String {
        // The key is the data-class hash, so two items with equal URLs get the same key.
        return this.hashCode().toString()
    }
}
