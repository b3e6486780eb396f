/*
 * Handles a toolbar back tap: it gives haptic feedback, then calls the host activity's
 * onBackPressed, skipping that call when no activity is attached.
 */
package com.elsavo.app.v2.orderlising

import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.utility.HPToolbarView

class ToolbarBackAction(
    private val binding: HPToolbarView,
    private val fragment: HPOrderListingFragment
) : () -> Unit {
    override fun invoke() {
        ViewUtils2.performHapticClick(binding)
        fragment.activity?.onBackPressed()
    }
}
