/*
 * A Runnable that hands the resource's list to the transactions adapter and then makes the
 * recycler view visible, whether or not an adapter is present.
 */
package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.databinding.TransactionsBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class TransactionsSubmitRunnable2(
    private val fragment: TransactionsFragment,
    private val it: Resource<List<ListItem>>,
    private val binding: TransactionsBinding
) : Runnable {
    override fun run() {
        fragment.adapter?.submitList(it.data)
        binding.rvTransactions.visibility = View.VISIBLE
    }
}
