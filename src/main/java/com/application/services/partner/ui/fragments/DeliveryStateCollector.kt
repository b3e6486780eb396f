/*
 * Reacts to each delivery settings state emitted into a flow by updating the fragment's no-content
 * view, and on success by reloading the settings. Each value is cast to Resource; a null value or
 * an unlisted status does nothing.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class DeliveryStateCollector<T>(val fragment: DeliverySettingsFragment) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        val deliverySettingsState = value as Resource<*>?

        when (deliverySettingsState?.status) {
            // While the request runs, the no-content view gets the value 5.
            Resource.Status.LOADING -> {
                (fragment.binding?.userRoleText as NoContentView?)?.updateContent(
                    5
                )
            }
            Resource.Status.SUCCESS -> {
                (fragment.binding?.userRoleText as NoContentView?)?.updateContent(null)
                // After a successful update, fetches the delivery settings again.
                fragment.viewModel?.getDeliverySettings()
            }
            Resource.Status.ERROR -> {
                (fragment.binding?.userRoleText as NoContentView?)?.updateContent(null)
                // Shows the toast only while the fragment has a context.
                fragment.context?.let {
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        it,
                        deliverySettingsState!!.message
                    )
                }
            }
            else -> {}
        }
    }
}
