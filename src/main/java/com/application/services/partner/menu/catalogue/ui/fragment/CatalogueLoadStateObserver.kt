/*
 * Mirrors a Resource load state onto the edit-catalogue screen: the loader shows only while
 * loading, success disables saving and refreshes the adapter, and an error shows its message as a
 * short toast.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.core.view.isVisible
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.showShortToast

class CatalogueLoadStateObserver(
    private val fragment: EditCatalogueFragment
) : (Resource<Any?>) -> Unit {
    override fun invoke(state: Resource<Any?>) {
        fragment.binding?.loaderView?.isVisible = state.status == Resource.Status.LOADING
        when (state.status) {
            Resource.Status.SUCCESS -> {
                fragment.setSaveEnabled(false)
                // Success data is cast to an optional row index: null redraws every row, while 3
                // refreshes row 3 only.
                val data = state.data as Int?
                when (data) {
                    null -> fragment.mAdapter.notifyDataSetChanged()
                    else -> fragment.mAdapter.notifyItemChanged(data)
                }
            }
            Resource.Status.ERROR -> fragment.context?.let {
                showShortToast(it, state.message.toString())
            }
            else -> Unit
        }
    }
}
