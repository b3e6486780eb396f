/*
 * Turns a click into an activity action by type: 0 goes back, and any other value opens the
 * end-date picker.
 */
package com.elsavo.app.v2.soa

import android.view.View

class ActionClickListener(
    private val act: HpSoaDownloadActivity,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (type) {
            0 -> act.onBackPressed()

            else -> act.showDatePicker(false)
        }
    }

}
