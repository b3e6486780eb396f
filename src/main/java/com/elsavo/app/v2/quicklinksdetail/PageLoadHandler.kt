/*
 * Launches a page fetch on the view model's scope and dispatcher, one at a time.
 */
package com.elsavo.app.v2.quicklinksdetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PageLoadHandler(
    private val fragment: HPQLDetailFragment
) : Function1<Int, Unit> {

    @Volatile
    private var isLaunching = false

    override fun invoke(page: Int) {

        val viewModel = fragment.viewModel

        // Skips if a launch is pending, the view model reports loading, or isFirstLoad is false.
        if (isLaunching || viewModel.isLoading || !viewModel.isFirstLoad) return

        isLaunching = true
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            try {
                viewModel.getPageData(page)
            } finally {
                isLaunching = false
            }
        }
    }
}
