/*
 * Observes ticket-detail live data by type. Type 0 treats each value as a Resource, toggles the
 * progress bar and, on success, clears the reply box and the selected attachment. Any other type
 * shows the String value as a toast.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.showShortToast

class TicketDetailObserver2(
    private val fragment: SalesforceTicketDetailFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val response = value as Resource<*>

                // The bar shows only during LOADING; SUCCESS and ERROR both hide it.
                fragment.binding!!.progressBar.visibility = if (response.status == Resource.Status.LOADING) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Input and attachment are cleared only on success, so they remain available
                // after loading or error.
                if (response.status == Resource.Status.SUCCESS) {
                fragment.binding!!.replyInput?.text?.clear()

                fragment.viewModel?.apply {
                    // The picked uri and the observed file name are reset together.
                    selectedUri = null
                    selectedFileNameLiveData.value = null
                }
                }

            }

            else -> {
                val message = value as String
                // The toast is skipped when the fragment has no context.
                fragment.context?.let { showShortToast(it, message) }
            }
        }
    }
}
