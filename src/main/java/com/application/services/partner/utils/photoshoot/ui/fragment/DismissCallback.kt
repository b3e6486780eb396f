/*
 * Dialog button listener that pops the fragment's parent back stack, whatever button id it
 * receives.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import com.application.services.uikit.customviews.MaterialDialog

internal class DismissCallback( private val fragment: PhotoPreviewFragment ): MaterialDialog.OnButtonClickListener {
    override fun onClick(buttonId: Int) {
        fragment.parentFragmentManager.popBackStack()
    }
}
