/*
 * Callback that starts an FssaiDetailsRunner for the stored label inside the fragment view model's
 * coroutine scope; the Int argument is ignored.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.ui.viewmodels.FssaiDetailsRunner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FssaiDetailsSubmitHandler(
    private val fragment: FSSAIDetailsFragment,
    private val label: String,
) : (Int) -> Unit? {
    override fun invoke(p1: Int): Unit? {
        // Returns null without launching when there is no view model, and Unit once the coroutine
        // is launched.
        val viewModel = fragment.viewModel ?: return null
        val context = fragment.requireContext()
        viewModel.viewModelScope.launch { FssaiDetailsRunner(viewModel, label, context)() }
        return Unit
    }
}
