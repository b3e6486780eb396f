package com.elsavo.app.v2.wallet

import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.home.widgets.EndlessScrollListener

class WalletPaginationListener2(private val activity: WalletActivityV2, manager: LinearLayoutManager):
    EndlessScrollListener(manager){
  /**
   * Each page reached by scrolling asks the view model for that page of wallet transactions.
   */
  override fun onLoadMore(currentPage: Int) {
    activity.viewModel.getWalletTransactions(currentPage)
  }

  /** The cursor the view model last posted (pages are still requested by number). */
  private var cursor: String? = null

  fun setNextCursor(cursor: String?) {
    this.cursor = cursor
  }
}
