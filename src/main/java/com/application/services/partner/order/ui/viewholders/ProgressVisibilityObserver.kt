/*
 * Observer function that shows the progress view only while a Resource is loading. Any value that
 * is not a Resource, null included, makes the cast throw.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.order.databinding.OosScheduledOrderViewBinding
import kotlin.jvm.internal.Lambda

class ProgressVisibilityObserver(
    private val binding: OosScheduledOrderViewBinding
) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val r = value as Resource<*>
        binding.rlProgress.visibility =
            if (r.status == Resource.Status.LOADING)
                View.VISIBLE
            else
                View.GONE
    }
}
