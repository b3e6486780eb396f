/*
 * Provides one click listener that acts on either of two targets, chosen by the constructor that
 * built it and recorded in kind.
 */
package com.application.services.partner.ui.customviews

import android.view.View
import com.application.services.partner.ui.activities.BottomNavClickHandler
import com.elsavo.app.v2.popup.changedeliveryslot.HPChangeDeliverySlotBottomSheet

class ClickHandler : View.OnClickListener {
    /**
     * Held as Any and cast back in onClick according to kind.
     */
    private val target: Any
    private val selected: Boolean
    // 0: bottom nav item listener, 1: change delivery slot sheet
    private val kind: Int

    constructor(target: BottomNavClickHandler, selected: Boolean) {
        this.target = target
        this.selected = selected
        kind = 0
    }

    constructor(selected: Boolean, target: HPChangeDeliverySlotBottomSheet) {
        this.target = target
        this.selected = selected
        kind = 1
    }

    /**
     * Kind 0 invokes the target as an Int callback on every click, passing Int.MIN_VALUE when
     * selected and Int.MAX_VALUE when not; kind 1 calls onActionClick only when selected and
     * otherwise ignores the click.
     */
    override fun onClick(view: View?) {
        if (kind != 0) {
            if (selected) {
                (target as HPChangeDeliverySlotBottomSheet).onActionClick()
            }
        }
        else {
            (target as (Int) -> Unit).invoke(if (selected) Int.MIN_VALUE else Int.MAX_VALUE)
        }
    }
}
