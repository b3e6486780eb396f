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

    /** The page shown, under the name the screen uses. */
    var webViewUrl: String
        get() = url
        set(value) {
            url = value
        }

    /**
     * The screenshot warning texts the page sends with its screenshot event, as JSON with "title"
     * and "subtitle" (placeholder keys); a text that is missing, blank or unreadable keeps its
     * default.
     */
    fun parseScreenshot(screenshotTakenRef: String) {
        val json = try {
            org.json.JSONObject(screenshotTakenRef)
        } catch (e: org.json.JSONException) {
            return
        }
        json.optString("title").takeIf { it.isNotBlank() }?.let { screenshotTitle = it }
        json.optString("subtitle").takeIf { it.isNotBlank() }?.let { screenshotSubtitle = it }
    }

}
