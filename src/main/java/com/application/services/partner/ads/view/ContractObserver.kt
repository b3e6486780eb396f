package com.application.services.partner.ads.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The campaign contract screen's list: the progress bar while it loads, the contract rows once
 * loaded, and the error message as a toast. [kind] 0 is the contract screen (its only user).
 */
class ContractObserver(
    private val fragment: AdsCampaignContractFragment,
    private val kind: Int,
) : Observer<Resource<List<ListItem>>> {

    override fun onChanged(value: Resource<List<ListItem>>) {
        if (kind != 0) return
        fragment.binding?.pbLoading?.visibility =
            if (value.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (value.status) {
            Resource.Status.SUCCESS -> fragment.mAdapter.submitList(value.data)
            Resource.Status.ERROR -> value.message?.takeIf { it.isNotBlank() }?.let { message ->
                fragment.context?.let { ViewUtils.showToastMessage(it, message) }
            }
            else -> Unit
        }
    }
}
