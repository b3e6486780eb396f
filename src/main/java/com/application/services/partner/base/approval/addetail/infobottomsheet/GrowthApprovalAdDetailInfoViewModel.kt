/*
 * Holds the list items for the ad detail info bottom sheet. getData hands the info model to the
 * curator on a background dispatcher and publishes the resulting list through items, which
 * observers read as the read-only itemsLiveData. Item clicks and changes are accepted but do
 * nothing.
 */
package com.application.services.partner.base.approval.addetail.infobottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsInfoModel
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GrowthApprovalAdDetailInfoViewModel(
    private val curator: AdDetailInfoCurator
): BaseViewModel(), ItemActionListener {

    /**
     * Starts as an empty list so observers get a non-null value before getData finishes.
     */
    val items = MutableLiveData<List<ListItem>>(emptyList())

    val itemsLiveData: LiveData<List<ListItem>> = items

    fun getData(data: PendingApprovalAdDetailsInfoModel) {
        // List items are built off the main thread, then published
        viewModelScope.launch {
            // The assignment runs after withContext returns, so setValue happens on
            // viewModelScope's main dispatcher, where LiveData allows it.
            items.value = withContext(Dispatchers.Default) {
                curator.getCuratedData(data)
            }
        }
    }

    override fun onItemClicked(item: ListItem?, index: Int) {}

    override fun onItemChanged(item: ListItem?, index: Int, change: String?) {}
}
