package com.application.services.partner.ui.fragments

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.ui.viewmodels.ShareActionUiState
import kotlinx.coroutines.launch

/**
 * Renders each new share state on the screen's view scope (ShareActionStateCoroutine); a null state,
 * or a state arriving without a view, draws nothing.
 */
class ShareActionStateHandler(private val fragment: ShareActionFragment) : Observer<ShareActionUiState?> {
    override fun onChanged(value: ShareActionUiState?) {
        val state = value ?: return
        val binding = fragment.binding ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ShareActionStateCoroutine(binding, state, fragment).invokeSuspend()
        }
    }
}
