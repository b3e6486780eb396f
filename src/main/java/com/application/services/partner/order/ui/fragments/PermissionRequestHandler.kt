/*
 * Callback that ignores its int argument and asks the fragment's storage permission helper to
 * request permission for that fragment.
 */
package com.application.services.partner.order.ui.fragments

import kotlin.jvm.internal.Lambda

class PermissionRequestHandler(private val fragment: OrderFragment) : Lambda<Unit>(1),
    Function1<Int, Unit> {
    override fun invoke(which: Int) {
        fragment.storagePermissionHelper.value.request(fragment)
    }
}
