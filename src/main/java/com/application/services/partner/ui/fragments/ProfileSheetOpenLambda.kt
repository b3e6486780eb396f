/*
 * Dismisses the profile sheet and opens a web view fragment with the given title and URL in the
 * host activity's container.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppUtils2
import kotlin.jvm.internal.Lambda

class ProfileSheetOpenLambda(val sheet: ProfileBottomSheet, val title: String?, val linkUrl: String?) : Lambda<Unit>(2), (View, View) -> Unit {

    override fun invoke(view: View, p2: View) {
        sheet.dismissAllowingStateLoss()
        val actContext = sheet.activity
        // A null title or URL falls back to an empty string. A detached or non-BaseActivity host
        // opens nothing.
        actContext?.let {
            (it as? BaseActivity)?.let { activity ->
                AppUtils2.openWebViewFragment(title ?: "", activity.supportFragmentManager,
                    activity.getContainerId(), linkUrl ?: "")
            }
        }
    }
}
