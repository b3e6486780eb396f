package com.application.services.partner.support.ui.fragments

import android.view.View

/** Shows and hides the outlet screen's progress overlay. */
class OutletInfoLoadingHelper(private val fragment: OutletInfoFragment) {

    fun hideLoading() {
        fragment.binding.flProgress.visibility = View.GONE
    }
}
