/*
 * Routes results from several screens through one class. The screenId chosen at construction
 * decides which fragment type onFragmentResult casts to: 0 for TapeSizeSelectionFragment, 1 for
 * BankDetailsFragment, 3 for NewSupportFragment, and 2 or any other id for OutletInfoFragment.
 * onActivityResult always casts to FSSAIUpdateFragment. A screenId that does not match the real
 * fragment type throws ClassCastException.
 */
package com.application.services.partner.support.screens.tapes.tapesize

import com.application.services.partner.support.ui.viewmodels.fetchOptions
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import com.application.services.partner.support.ui.fragments.BankDetailsFragment
import com.application.services.partner.support.ui.fragments.FSSAIUpdateFragment
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.OutletInfoFragment
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch

class ScreenResultDispatcher(
    private val fragment: Fragment,
    private val screenId: Int
) : FragmentResultListener, ActivityResultCallback<ActivityResult> {

    /**
     * Only RESULT_OK with a data URI stores the URI and starts uploadSelectedFile in a coroutine;
     * a cancelled pick or missing URI does nothing.
     */
    override fun onActivityResult(result: ActivityResult) {
        (fragment as FSSAIUpdateFragment).run {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    selectedFileUri = uri
                    l0.lifecycleScopeOf(this).launch {
                        uploadSelectedFile(uri)
                    }
                }
            }
        }
    }

    /**
     * requestKey and the result bundle are ignored; screenId alone picks the branch.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (screenId) {
            // Id 0 is what TapeSizeSelectionFragment registers for its edit-address result, which
            // sends the user back.
            0 -> (fragment as TapeSizeSelectionFragment).run {
                activity?.onBackPressed()
            }
            1 -> (fragment as BankDetailsFragment).run {
                observeBankDetails()
            }
            3 -> (fragment as NewSupportFragment).run {
                optionViewModel?.let { viewModel ->
                    val selectedOptionId = optionId
                    val selectedOrderId = orderId
                    viewModel.viewModelScope.launch { viewModel.fetchOptions(selectedOptionId.orEmpty(), selectedOrderId.orEmpty()) }
                }
            }
            else -> (fragment as OutletInfoFragment).run {
                observeLocationAudioDeeplink()
            }
        }
    }
}
