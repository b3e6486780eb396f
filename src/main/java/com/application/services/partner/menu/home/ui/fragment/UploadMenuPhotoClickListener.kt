/*
 * Click handler on the comments sheet that logs an upload-photo tap, closes the sheet, then posts
 * an "upload_photos" fragment result to the parent fragment manager. The event tags carry the
 * screen name, AppPreferences2.resId, AppPreferences2.userId and the item's first display price.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.utils.AppPreferences2

class UploadMenuPhotoClickListener(private val data: MenuItemRVData, private val sheet: ItemCommentsBottomSheet) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        // Takes the display price of the first price of the first choice. Any missing link yields
        // null, which toString sends as the text "null".
        val price = data.choices?.firstOrNull()?.prices?.firstOrNull()?.priceModerationInfo?.displayPrice
        AnalyticsEvent(
            eventName = "upload_menu_photo_tap",
            tags = arrayOf(
                "menu_screen",
                AppPreferences2.resId,
                AppPreferences2.userId,
                price.toString()
            )
        ).send()
        sheet.dismissAllowingStateLoss()
        // Tell the parent that the photos should be replaced by an upload
        val bundle = Bundle()
        bundle.putInt("operation_result", -1)
        bundle.putInt("key_replace_upload_photos", 99)
        // Delivered to whatever listener the parent manager has for the "upload_photos" key; sent
        // after the dismiss is requested.
        sheet.parentFragmentManager.setFragmentResult("upload_photos", bundle)
    }
}
