/*
 * Observes LiveData values by kind. Kind 0 treats the value as a list of string maps and updates
 * the tertiary list, bottom layout, empty placeholder and banner adapter. Any other kind treats
 * the value as an HPError for the fragment to handle.
 */
package com.elsavo.app.v2.listing

import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.HPError

class ListingStateObserver(
    private val fragment: HPListingFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // List items observer.
                @Suppress("UNCHECKED_CAST")
                val list = value as List<HashMap<String, String?>>?
                if (list != null) {
                    // Any non-null list, even an empty one, shows the tertiary list and hides the
                    // invalid-state bottom layout.
                    fragment.binding.tertiaryList.visibility = View.VISIBLE
                    fragment.binding.bottomLayout.visibility = View.GONE
                    // For example, a size of 0 shows the placeholder and a size of 3 hides it; the
                    // adapter receives the list either way.
                    if (list.size == 0)
                        fragment.binding.emptyListLayout.root.visibility = View.VISIBLE
                    else
                        fragment.binding.emptyListLayout.root.visibility = View.GONE
                    // If bannerAdapter is still null, the list is dropped.
                    fragment.bannerAdapter?.submitList(list)
                } else
                    fragment.binding.tertiaryList.visibility = View.GONE
            }
            else -> {
                // Error observer.
                val error = value as HPError
                // The cast above throws if the value is null or not an HPError.
                fragment.handleError(error)
            }
        }
    }
}
