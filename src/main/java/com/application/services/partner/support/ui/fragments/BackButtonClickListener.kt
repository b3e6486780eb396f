/*
 * Routes a back-button click to one of several fragments, picked by the integer type. Types 0 to 2
 * and any value outside 0 to 3 ask the host activity to go back, while type 3 dismisses a bottom
 * sheet.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The type must match the fragment's real class, or the cast throws ClassCastException when the
 * button is clicked.
 */
class BackButtonClickListener(private val fragment: Fragment, private val type: Int) : View.OnClickListener{
    override fun onClick(view: View) {
        when (type) {
            // The activity is null once the fragment is detached, so the click then does nothing.
            0 -> (fragment as BankDetailsFragment).activity?.onBackPressed()
            1 -> (fragment as FSSAIDetailsFragment).activity?.onBackPressed()
            2 -> (fragment as FSSAIUpdateFragment).activity?.onBackPressed()
            3 -> (fragment as ListSelectionBottomSheetFragment as BottomSheetDialogFragment).dismissAllowingStateLoss()
            else -> (fragment as OutletInfoFragment).activity?.onBackPressed()
        }
    }

}
