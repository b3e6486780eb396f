/*
 * A swipe-to-refresh gesture reloads the home fragment's view model data.
 */
package lorvabex.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class LorvaBexRefreshListener(private val fragment: LorvaBexHomeFragment) : SwipeRefreshLayout.OnRefreshListener {
	override fun onRefresh() {
		fragment.viewModel.refresh()
	}
}
