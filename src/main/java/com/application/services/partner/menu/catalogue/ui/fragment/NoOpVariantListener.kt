/*
 * A MaterialDialog button listener whose click does nothing, whatever button position is passed.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.customviews.MaterialDialog

/** No-op dialog listener. */
class NoOpVariantListener : MaterialDialog.OnButtonClickListener {
    override fun onClick(position: Int) {
    }
}
