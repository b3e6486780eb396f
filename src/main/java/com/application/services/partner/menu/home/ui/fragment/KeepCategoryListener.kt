/*
 * Handles the keep button of a category deletion confirmation dialog: it logs an analytics click
 * event carrying the keep label, then closes the dialog only while the host fragment is resumed.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.ConfirmationDialog
import com.application.services.uikit.utils.AppContextHolder

class KeepCategoryListener(
    private val model: MenuSubCategoryRVData,
    private val fragment: RestaurantMenuFragment,
    private val bottomSheet: ConfirmationDialog
) :
    ConfirmationDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        // The label is read from the app-wide context holder rather than the fragment, and the
        // which argument is never read.
        val word = AppContextHolder.mContext.resources.getString(R.string.keep)
        AnalyticsEvent("menu_delete_category_confirm_click",
            "menu_screen",
            AppPreferences.resId,
            AppPreferences.userId,
            model.subCategoryId.orEmpty(),
            word).track()

        // Below RESUMED, for example when paused, the dismiss is skipped and the dialog stays
        // open.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            bottomSheet.dismiss()
        }
    }
}
