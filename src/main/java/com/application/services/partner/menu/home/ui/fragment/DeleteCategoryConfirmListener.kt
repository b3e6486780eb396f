/*
 * Sends an analytics event when the delete-category dialog button is clicked. The event carries
 * the restaurant, the user, the category id and the "keep" string resource as its action label.
 * The clicked button index is not used.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder

class DeleteCategoryConfirmListener(private val category: MenuCategoryRVData) :
    MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        // A null category id is sent as an empty string, so the argument array keeps a fixed
        // length.
        val categoryId = category.categoryId ?: ""
        val action = AppContextHolder.mContext.resources.getString(R.string.keep)
        AnalyticsEvent(
            "menu_delete_category_confirm_click",
            arrayOf(
                "menu_screen",
                AppPreferences2.getRestaurantId(),
                AppPreferences2.getUserId(),
                categoryId,
                action
            )
        ).send()
    }
}
