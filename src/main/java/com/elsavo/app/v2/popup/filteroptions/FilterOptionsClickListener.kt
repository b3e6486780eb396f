package com.elsavo.app.v2.popup.filteroptions

import android.view.View

/**
 * Taps of the filter options sheet that close it without applying: [kind] 0 is the close cross,
 * 1 the space above the sheet.
 */
class FilterOptionsClickListener(
    private val bottomSheet: HPFilterOptionsBottomSheet,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> bottomSheet.dismiss()
        }
    }
}
