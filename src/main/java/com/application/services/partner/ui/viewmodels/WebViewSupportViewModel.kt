package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

/**
 * The screenshot texts are read from string resources through AppContextHolder when the view model
 * is created.
 */
class WebViewSupportViewModel : BaseViewModel() {

    var url: String = ""
    var screenshotTitle: String = AppContextHolder.mContext.getString(R.string.screenshot_taken)
    var screenshotSubtitle: String = AppContextHolder.mContext.getString(R.string.screenshot_taken_warning_subtitle)

}
