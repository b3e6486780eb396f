/*
 * Maps a nullable view type onto the fragment's no-content view: null hides it, and any other
 * value shows it in that state.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View

class ContentStateHandler(private val fragment: ManageContactDetailsFragment) : (Int?) -> Unit {

    override fun invoke(t: Int?) {
        if (t != null) {
            // Type 3 shows with empty text and no retry listener and leaves the list's visibility
            // unchanged, while other types get a RetryAction and hide the list.
            if (t == 3) fragment.binding?.noContentView?.updateContent(3, "")
            else {
                fragment.binding?.noContentView?.updateContent(
                    viewType = t,
                    pListener = RetryAction(fragment)
                )
                fragment.binding?.rvManageContactDetails?.visibility = View.GONE
            }
        } else fragment.binding?.noContentView?.visibility = View.GONE
    }
}
