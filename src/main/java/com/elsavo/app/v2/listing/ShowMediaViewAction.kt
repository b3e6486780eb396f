/*
 * Makes the fragment's media view visible and loads the URL into it, hiding the view again if
 * loading fails.
 */
package com.elsavo.app.v2.listing

import android.view.View

internal class ShowMediaViewAction(private val fragment: HPListingFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        val mediaView = fragment.binding.mediaView
        mediaView.visibility = View.VISIBLE
        mediaView.bindMedia(
            mediaUrl = url,
            onMediaLoadFailed = HideMediaViewAction(mediaView)
        )
    }
}
