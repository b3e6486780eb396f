/*
 * Shows a short toast with a resource's error message, and ignores any status other than ERROR and
 * any message that is null or blank.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.showShortToast

class OrderErrorObserver(
    private val fragment: OrderFragment
) : Function1<Resource<Any?>, Unit> {
    override fun invoke(resource: Resource<Any?>) {
        if (resource.status != Resource.Status2.ERROR) return
        showShortToast(fragment.requireContext(), resource.message?.takeIf { it.isNotBlank() } ?: return)
    }
}
