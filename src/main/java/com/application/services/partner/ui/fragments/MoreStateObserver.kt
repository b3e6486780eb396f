/*
 * Shows the More screen's list state. The progress bar is visible only while loading. An error
 * clears the pages list and shows the message as a toast when the fragment has a context. Success
 * hides ncvMore and submits the data to the pages list.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showToast

class MoreStateObserver(private val fragment: MoreFragment) : Function1<Resource<List<ListItem?>?>, Unit> {
    override fun invoke(resource: Resource<List<ListItem?>?>) {
        fragment.binding!!.run {
            pBar.visibility = if (resource.status === Resource.Status.LOADING) View.VISIBLE else View.GONE
        }

        when (resource.status) {
            Resource.Status.LOADING -> { /* progressBar is already handled above */
            }

            Resource.Status.ERROR -> {
                // Submitting null empties the list, so stale pages are not left visible after an
                // error.
                fragment.pages.submitList(null)
                fragment.context?.let { context ->
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        context,
                        resource.message
                    )
                }
            }

            Resource.Status.SUCCESS -> {
                fragment.binding!!.ncvMore.visibility = View.GONE
                fragment.pages.submitList(resource.data)
            }
        }
    }
}
