/*
 * Handles a Resource result for the catalogue screen: the loading view tracks LOADING, success
 * re-enables saving, and error shows the resource message as a short toast. Other statuses only
 * update the loading view.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.core.view.isVisible
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.showShortToast

class SwitchCheckListener(private val fragment: EditCatalogueFragment) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The cast fails with ClassCastException if anything other than a Resource arrives.
        with((p1 as Resource<Any>)) {
            fragment.binding?.loadingView?.isVisible = status == Resource.Status2.LOADING
            when (status) {
                Resource.Status2.SUCCESS -> {
                    fragment.setSaveEnabled(true)
                }

                Resource.Status2.ERROR -> {
                    fragment.context?.showShortToast(message)
                }

                else -> {}
            }
        }
    }
}
