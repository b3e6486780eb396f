/*
 * Finishes the hosting form activity on any click; the clicked view is ignored.
 */
package com.zomato.android.zcommons.genericForm

import android.app.Activity
import android.view.View

class CloseActivityClickListener(activity: BaseGenericFormActivity) : View.OnClickListener {
    private val activity: Activity = activity
    override fun onClick(v: View?) {
        activity.finish()
    }
}
