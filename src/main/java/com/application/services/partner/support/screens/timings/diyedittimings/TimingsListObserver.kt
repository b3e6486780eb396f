/*
 * Updates the timings list adapter from a resource stream in branch 0, and shows toast messages
 * from a text stream in any other branch.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.showShortToast

class TimingsListObserver(
    private val fragment: DIYRestaurantTimingsFragment,
    private val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) { when (branch) {
            0 -> onChangedState0(value as Resource<Any>)
            else -> onChangedLive1(value as String?)
        } }

    private fun onChangedState0(it: Resource<Any>) {
        // Only SUCCESS changes the list; loading and error states leave the shown items as they
        // are.
        if (it.status == Resource.Status.SUCCESS) {
            // Unchecked cast of the payload; null data leaves the adapter untouched.
            val newList = it.data as List<ListItem>?
            newList?.let {
                val equal = fragment.adapter?.currentList == it
                fragment.adapter?.submitList(newList)
                // An equal list is not diffed again, so refresh it explicitly
                if (equal) fragment.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun onChangedLive1(message: String?) {
        // Null or blank messages, or a fragment without a context, produce no toast.
        val message = message?.takeIf { it.isNotBlank() }
        message?.let { message ->
            fragment.context?.let { context ->
                showShortToast(context, message)
            }
        }
    }
}
