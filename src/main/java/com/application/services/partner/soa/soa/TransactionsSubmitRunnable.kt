/*
 * A Runnable that submits a loaded resource's items to the transactions adapter and then shows the
 * recycler view. The view is shown even when the adapter is null.
 */
package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.databinding.TransactionsBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class TransactionsSubmitRunnable(
    private val fragment: TransactionsFragment,
    private val it: Resource<List<ListItem>>,
    private val binding: TransactionsBinding
) : Runnable {
    override fun run() {
        fragment.adapter?.submitList(it.data)
        binding.rvTransactions.visibility = View.VISIBLE
    }
}
