package com.application.services.partner.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import com.application.services.partner.offer.ui.offerconfigv2.MenuItemsSelectedCoroutine
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment
import kotlinx.coroutines.launch

/**
 * The fragment results of the growth screens; [kind] picks the host and what is done:
 * 1: an approval page's "result_approval_action" is passed up to the approval home's parent (the
 * growth home and offer lists reload on it); 4: "offers_action" is relayed into the offers home's
 * pages; 5: the menu items picked in the selection sheet are applied to the offer config.
 */
class FragmentResultCallback(private val fragment: Fragment, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            1 -> fragment.parentFragmentManager.setFragmentResult(requestKey, result)
            4 -> fragment.childFragmentManager.setFragmentResult(requestKey, result)
            5 -> {
                val viewModel = (fragment as OfferConfigV2Fragment).viewModel
                viewModel.viewModelScope.launch { viewModel.MenuItemsSelectedCoroutine(result) }
            }
            else -> Unit
        }
    }
}
