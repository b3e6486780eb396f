package com.elsavo.app.v2.serviceable

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.elsavo.app.v2.home.HPHomeVM
import com.elsavo.app.v2.home.HomeInteractor
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

/**
 * Observer used by [HPServiceableFragment].
 * - type 0: home widgets -> submit items to the adapter and make the list visible.
 * - other types: popup -> hand the popup to [PopupActionHandler] with parent view model data.
 */
internal class ServiceableHomeObserver(
    private val fragment: HPServiceableFragment,
    private val type: Int
) : Observer<Any?> {

    /**
     * The value is cast to the type expected for this observer's type, so registering it on the
     * wrong stream throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    val state = value as HPHomeVM.HomeUiState
                    // An empty widget list leaves the current visibility and adapter contents
                    // unchanged.
                    if (state.widgetConfigs.isNotEmpty()) {
                        binding.contentLayout.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE

                        // Submit with a commit callback unless the config disables it or the state does not ask for it
                        val isScrollToTopFixEnabled = GetConfigTask.getConfig()?.shouldScrollToTopFix
                        // A null config value counts as enabled, so only an explicit false or a
                        // state without a commit callback skips the callback.
                        if (isScrollToTopFixEnabled != null && isScrollToTopFixEnabled == false || !state.withCommitCallback) {
                            widgetAdapter?.submitList(state.widgetConfigs)
                            return
                        }
                        // The runnable runs after the adapter commits the new list.
                        widgetAdapter?.submitList(state.widgetConfigs, DeferredViewActionRunnable(this, 3))
                    }
                }
                else -> {                val config = value as PopupActionHandler.PopupAction
                    // on the merchant app, show the popup only when the parent view model allows it
                    if (ElsaVoManager.getClientType() == "MERCHANT_ANDROID" && !parentViewModel.canShowPopup()) {
                        // Other platforms always show the popup.
                        return
                    }
                    (activity as? AppCompatActivity)?.let {
                        // The parent view model's interactor must be a HomeInteractor here, or the
                        // cast throws.
                        PopupActionHandler.handlePopupAction(config, it, null, args = *arrayOf("home", (parentViewModel.interactor as HomeInteractor).paymentInstrument, (parentViewModel.interactor as HomeInteractor).paymentOptions))
                    }}
            }
        }
    }
}
