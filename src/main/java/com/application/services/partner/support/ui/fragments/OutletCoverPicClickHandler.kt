/*
 * Decides what a tap on the outlet cover photo does. With no photo data or no rejection comments,
 * it opens a gallery of the photo URL, or of the restaurant's coverImageUrl when that URL is
 * blank. With comments, it shows the rejection info. Editing opens only when neither path showed
 * anything and the photo is editable.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.gallery.GalleryFragment

class OutletCoverPicClickHandler(
	val fragment: OutletInfoFragment,
	val restaurant: Restaurant,
) : (View, View) -> Unit {

	override fun invoke(view: View, clickedView: View) {
		val photoData = fragment.viewModel?.restaurant?.coverPhoto
		val rejectionReason = photoData?.comments
		// Set only when a gallery or rejection screen was actually shown; it gates the edit
		// fallback below.
		var handled = false
		if (photoData == null || rejectionReason.isNullOrBlank()) {
			// Example: a blank photo URL and a coverImageUrl of "a.jpg" shows a.jpg; if both are
			// blank, imageUrl stays null and nothing is shown.
			val imageUrl = photoData?.url.takeIf { !it.isNullOrBlank() }
				?: restaurant.coverImageUrl.takeIf { !it.isNullOrBlank() }

			imageUrl?.let { url ->
				(fragment.activity as? BaseActivity)?.let { activity ->
					activity.showFragment(GalleryFragment.newInstance(listOf(url)))
					handled = true
				}
			}
		} else {
			fragment.viewModel?.lastText = "cover"
			OutletInfoFragment.showPhotoRejectionInfo(fragment, photoData)
			handled = true
		}

		// Fall back to editing only when nothing could be shown
		if (!handled && photoData?.isEditable == true) {
			fragment.viewModel?.lastText = "cover"
			fragment.openPhotoGuidelines(false,true)
			AnalyticsEvent("edit_cover_pic_tap",
				AppPreferences2.KIT_ID,
				"outlet_info_screen").track()
		}

	}
}
