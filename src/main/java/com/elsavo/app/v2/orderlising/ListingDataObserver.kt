/*
 * Routes the order listing's LiveData values into HPOrderListingFragment by kind. Kind 0 passes a
 * redirection request to RedirectionController. Kind 1 shows the filter widgets in the primary
 * list, or hides their group when the value is null. Any other kind shows an HPError.
 */
package com.elsavo.app.v2.orderlising

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError

class ListingDataObserver(
    val fragment: HPOrderListingFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // A non-null cast, so a null redirection value throws instead of being skipped.
                data as RedirectionController.RedirectionRequest
                RedirectionController.handleFragmentAction(fragment, data)
            }

            1 -> {
                val result = data as List<*>?
                if (result != null) {
                    fragment.binding.itemsGroup.visibility = View.VISIBLE
                    // The list is resubmitted unchecked. HPWidgetAdapter must accept whatever
                    // element type filterWidgetsLiveData emits.
                    @Suppress("UNCHECKED_CAST")
                    fragment.primaryAdapter?.submitList(result as List<Nothing>)
                } else {
                    fragment.binding.itemsGroup.visibility = View.GONE
                }
            }

            else -> {
                // Needs a non-null HPError. The error is shown with an empty Bundle as its extra
                // data.
                val result = data as HPError
                fragment.showError(Bundle(), result)
            }
        }
    }
}
