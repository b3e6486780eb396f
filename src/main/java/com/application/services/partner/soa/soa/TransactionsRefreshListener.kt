/*
 * Handles pull-to-refresh on the transactions screen. It marks the view model's load type as
 * pull-to-refresh, reruns the current tab's loader, then shows the refresh spinner.
 */
package com.application.services.partner.soa.soa

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.soa.databinding.TransactionsBinding
import com.application.services.partner.ui.viewmodels.LoadState

class TransactionsRefreshListener(
  private val fragment: TransactionsFragment,
  private val binding: TransactionsBinding,
  private val view: View
) : SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    fragment.viewModel?.loadType = LoadState.PULL_TO_REFRESH
    // Only tabs 0 and 1 reload; any other index still turns the spinner on.
    when (fragment.tabIndex) {
      0 -> fragment.onOrdersTabSelected(binding, view)
      1 -> fragment.onStatementsTabSelected(binding, view)
    }
    (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = true
  }
}
