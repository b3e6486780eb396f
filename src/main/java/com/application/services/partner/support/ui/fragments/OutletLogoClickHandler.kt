/*
 * Decides what a tap on the outlet logo does, checking in order: rejection comments, then an
 * existing image URL, then whether the photo is editable.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.gallery.GalleryFragment

class OutletLogoClickHandler(private val fragment: OutletInfoFragment): Function2<View, View, Unit> {
    override fun invoke(view: View, clicked: View) {
        val viewModel = fragment.viewModel
        val photoData = viewModel?.restaurant?.profilePhoto
        // Order matters: a photo with both comments and a URL shows the rejection info, not the
        // gallery. lastText becomes "profile" only on the rejection and edit paths, the analytics
        // event fires only on the edit path, and a missing photo does nothing.
        when {
            !photoData?.comments.isNullOrBlank() -> {
                viewModel?.lastText = "profile"
                OutletInfoFragment.showPhotoRejectionInfo(fragment, photoData!!)
            }

            !photoData?.url.isNullOrBlank() -> {
                (fragment.activity as? BaseActivity)?.showFragment(
                    GalleryFragment.newInstance(arrayListOf(photoData!!.url!!))
                )
            }

            photoData?.isEditable == true -> {
                viewModel?.lastText = "profile"
                fragment.openPhotoGuidelines(isEdit = false, showCropUI = true)
                AnalyticsEvent(
                    eventName = "edit_logo_tap",
                    tags = arrayOf(AppPreferences2.getResId(), "outlet_info_screen")
                ).send()
            }

            else -> {}
        }
    }
}
