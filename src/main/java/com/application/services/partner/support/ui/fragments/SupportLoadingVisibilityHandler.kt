/*
 * Swaps the progress bar and the support list: while loading, the bar shows and the list turns
 * invisible but keeps its layout space.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class SupportLoadingVisibilityHandler(private val fragment: NewSupportFragment) : Function1<Boolean?, Unit> {
    override fun invoke(loading: Boolean?) {
        fragment.binding!!.progressBar.visibility = if (loading!!) View.VISIBLE else View.GONE
        fragment.binding!!.rvSupport.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }
}
