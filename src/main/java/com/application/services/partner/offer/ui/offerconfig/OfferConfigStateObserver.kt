/*
 * Observes two streams of the offer config screen, selected by kind. Kind 0 takes the resource of
 * config items, toggling the loader and, on success, submitting the list to the adapter and then
 * asking the view model to launch its pending check. Other kinds set the action button text.
 */
package com.application.services.partner.offer.ui.offerconfig

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast

class OfferConfigStateObserver(
    private val fragment: OfferConfigFragment,
    private val kind: Int
) : Observer<Any?> {
    // kind 0 observes the config items, any other kind the action button text
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as Resource<*>
                val isLoading = it.status == Resource.Status.LOADING

                fragment.binding?.run {
                    group.visibility = if(isLoading) View.GONE else View.VISIBLE
                    loadingView.visibility = if(isLoading) View.VISIBLE else View.GONE
                }

                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.adapter.submitList(it.data as List<Nothing>?)
                        // This runs on every successful emission, so each reload asks for the
                        // pending check again.
                        fragment.viewModel.launchPendingCheck()
                    }

                    Resource.Status.ERROR -> {
                        fragment.context?.let { context ->
                            showToast(R.color.sushi_merchant_grey_800, context, it.message)
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                val it = value as String?
                fragment.binding?.actionButton.run {
                    // With no binding or no button, the text is not applied.
                    if (this != null) {
                        // Null, empty or whitespace-only text, for example "  ", falls back to the
                        // activate-offer string read through the application context.
                        text = if (it.isNullOrBlank()) {
                            AppContextHolder.mContext.resources
                                .getString(com.application.services.partner.zmfeaturepromos.R.string.activate_offer)
                        } else
                            it
                    }
                }
            }
        }
    }
}
