package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.ConfirmationDialog
import com.application.services.uikit.utils.AppContextHolder

class DeleteSubCategoryConfirmListener(
    private val model: MenuSubCategoryRVData,
    private val fragment: RestaurantMenuFragment
) :
    ConfirmationDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        val word = AppContextHolder.mContext.resources.getString(R.string.delete)
        // The empty string stands in for a missing sub-category id so the event is always tracked.
        AnalyticsEvent("menu_delete_category_confirm_click",
            "menu_screen",
            AppPreferences.resId,
            AppPreferences.userId,
            model.subCategoryId.orEmpty(),
            word).track()

        // Both the view model and the shared role may be null; with no view model nothing is
        // observed.
        fragment.viewModel?.deleteMenuSubLevel(
            listOf(model.subCategoryId),
            fragment.sharedViewModel?.infoLiveData?.value?.serviceRole
        )?.observe(fragment.viewLifecycleOwner, MenuStateObserver2(fragment, 4))
    }
}
