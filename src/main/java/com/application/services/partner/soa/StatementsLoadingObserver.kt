/*
 * Renders list resources into the statements screen. The spinner shows only while loading.
 * Successful or cached lists are handed to the adapter, and the content view is hidden when the
 * list is null. Errors only raise a toast.
 */
package com.application.services.partner.soa

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showShortToast

class StatementsLoadingObserver(private val fragment: StatementsFragment) :
    ((Resource<MutableList<ListItem>>) -> Unit) {

    override fun invoke(resource: Resource<MutableList<ListItem>>) {
        fragment.binding?.loadingView?.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

        val data = resource.data

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The list is submitted even when it is null; an empty non-null list keeps the
                // content view visible.
                fragment.adapter?.submitList(data)
                fragment.binding?.contentView?.visibility =
                    if (data == null) View.GONE else View.VISIBLE
            }

            // On error, the adapter and content view keep whatever they last showed.
            Resource.Status.ERROR -> {
                fragment.context?.let {
                    showShortToast(it, resource.message)
                }
            }

            // Cached data is submitted to the adapter and toggles visibility.
            Resource.Status.CACHED -> {
                fragment.adapter?.submitList(data)
                fragment.binding?.contentView?.visibility =
                    if (data == null) View.GONE else View.VISIBLE
            }

            else -> {}
        }
    }
}
