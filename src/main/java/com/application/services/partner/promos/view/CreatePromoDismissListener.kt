/*
 * On a button click, closes the dialog and then pops the fragment back stack back past the
 * "CreatePromoFragment" entry.
 */
package com.application.services.partner.promos.view

import com.application.services.uikit.customviews.MaterialDialog

class CreatePromoDismissListener(
    private val fragment: PreviewFragment,
    private val dialog: MaterialDialog,
) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        dialog.dismiss()

        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry is popped
        // together with everything above it.
        fragment.parentFragmentManager?.popBackStack("CreatePromoFragment", 1)
    }
}
