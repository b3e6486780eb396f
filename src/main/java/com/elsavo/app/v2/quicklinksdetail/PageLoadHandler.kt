package com.elsavo.app.v2.quicklinksdetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PageLoadHandler(
    private val fragment: HPQLDetailFragment
) : Function1<Int, Unit> {

    override fun invoke(page: Int) {

        val viewModel = fragment.viewModel

        // A page loads only when no load is running and isFirstLoad is still true; otherwise the
        // call is dropped, not queued.
        if (viewModel.isLoading || !viewModel.isFirstLoad) return

        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.getPageData(page)
        }
    }
}
