/*
 * Handles the confirm tap on the menu photo upload screen. It sends an analytics event with the
 * selected image ids. When a network is available it starts the upload in the fragment's lifecycle
 * scope, and otherwise it shows a no-internet toast. It then hooks the view model's version and
 * loading events to observers tied to the current view lifecycle.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch

internal class UploadPhotoConfirmClickListener(val fragment: UploadMenuPhotoFragment) : Function2<View, View, Unit> {

    /**
     * The view lifecycle owner the observers were last registered with. A recreated view brings a
     * new owner, so observers are added again for it.
     */
    private var observedOwner: LifecycleOwner? = null

    override fun invoke(v1: View, v2: View) {
        val eventName = "confirm_upload_images_tap"
        AnalyticsEvent(
            eventName,
            arrayOf(
                if (fragment.catalogue == null) "edit_menu_screen" else "menu_screen",
                AppPreferences2.getResId(),
                AppPreferences2.getUserId(),
                UploadMenuPhotoFragment.getSelectedImageIds(fragment.adapter?.currentList)
            )
        ).send()
        if (isNetworkAvailable()) {
            // The upload coroutine is bound to the fragment's own lifecycle, not only to its
            // view's.
            fragment.lifecycleScope.launch { fragment.uploadImages() }
        } else {
            // No toast is shown when the fragment has no context.
            fragment.context?.let {
                showShortToast(
                    it,
                    AppContextHolder.mContext.resources.getString(R.string.no_internet)
                )
            }
        }
        val update = fragment.viewModel
        val owner = fragment.viewLifecycleOwner
        if (update != null && owner !== observedOwner) {
            observedOwner = owner
            // Observers are added once per view lifecycle, so repeated taps reuse the same
            // observers.
            update.versionEvent?.observe(
                owner,
                CategoryObserver(fragment, 4)
            )
            update.loadingEvent?.observe(
                owner,
                MenuFragmentObserver(fragment, 2)
            )
        }
    }
}
