/*
 * Mirrors a resource's status onto the swipe-refresh spinner. It spins only while the status is
 * LOADING, any other status stops it, and a null binding skips the update.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.Resource
import kotlin.jvm.internal.Lambda

class OrderRefreshObserver(private val fragment: OrderFragment) : Lambda<Unit>(1),
    Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        fragment.binding?.swipeRefresh?.isRefreshing = resource.status == Resource.Status2.LOADING
    }
}
