package com.elsavo.app.v2.wallet

import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.home.widgets.EndlessScrollListener

/**
 * Each page the scroll listener requests becomes a transaction fetch for that page number.
 */
class WalletPaginationListener(
	private val fragment: HPWalletFragment, layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {

	override fun onLoadMore(page: Int) {
		fragment.viewModel.getWalletTransactions(page)
	}

	/** The cursor the view model last posted (pages are still requested by number). */
	private var cursor: String? = null

	fun setNextCursor(cursor: String?) {
		this.cursor = cursor
	}
}
