/*
 * Handles the no-content primary button. The fragment's interactions try its click action first.
 * If handleClick returns false, the page reloads from the fragment's api_url argument.
 */
package com.application.services.partner.screens.generic

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlinx.coroutines.launch

internal class NoContentRetryHandler(private val fragment: GenericSnippetFragment) : (NoContentViewStateData?) -> Unit {
    override fun invoke(data: NoContentViewStateData?) {
        if (!fragment.interactions.handleClick(data?.primaryBtnData?.clickAction)) {
            val apiUrl = fragment.arguments?.getString("api_url")
            fragment.viewModel.viewModelScope.launch {
                fragment.viewModel.loadGenericSnippet(apiUrl.orEmpty())
            }
        }
    }
}
