/*
 * On the profile sheet's logout button, this logs a logout_tap event with its source, ResId and
 * user id. It then dismisses the sheet, allowing state loss, and shows a new ResSelectorFragment.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog

class LogoutTapListener(val sheet: ProfileBottomSheet) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        AnalyticsEvent("logout_tap", arrayOf("source_profile_bottom_sheet",
            PartnerSettings.getResId(),
            PartnerSettings.getUserId())).track()
        sheet.dismissAllowingStateLoss()
        // If the sheet is detached or its activity is not a BaseActivity, no fragment is shown.
        val actContext = sheet.activity as? BaseActivity
        actContext?.showFragment(fragment = ResSelectorFragment.newInstance())
    }
}
