/*
 * Shows the progress view only while status is LOADING; a null resource, SUCCESS or ERROR hides
 * it.
 */
package com.application.services.partner.order.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.data.Resource

internal class OrderDetailLoadingObserver(
    private val fragment: OrderDetailFragment
) : Function1<Resource<*>?, Unit> {
    override fun invoke(value: Resource<*>?) {
        fragment.binding?.progressView?.isVisible = value?.status == Resource.Status.LOADING
    }
}
