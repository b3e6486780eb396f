package com.zomato.android.zcommons.baseClasses

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the commons kit bottom sheets. Back is offered first to a sheet that handles it itself
 * (BackPressHandler); otherwise it pops the sheet's child fragments before closing the sheet.
 */
abstract class BaseBottomSheetProviderFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireActivity(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                val fragment = this@BaseBottomSheetProviderFragment
                if (fragment is BackPressHandler && fragment.handleBackPress()) return
                if (fragment.childFragmentManager.backStackEntryCount > 0) {
                    fragment.childFragmentManager.popBackStack()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }
}
