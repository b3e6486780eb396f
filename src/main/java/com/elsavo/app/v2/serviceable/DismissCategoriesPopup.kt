package com.elsavo.app.v2.serviceable

import androidx.fragment.app.DialogFragment
import com.elsavo.app.v2.popup.HPCategoriesHomePopup

/** Dismisses the categories popup dialog if it is currently shown. */
class DismissCategoriesPopup(val fragment: HPServiceableFragment) : (Boolean?) -> Unit {

    /**
     * The argument is ignored: any emission dismisses the popup, and nothing happens if it is not
     * found or the fragment is detached.
     */
    override fun invoke(dismiss: Boolean?) {
        (fragment.activity?.supportFragmentManager?.findFragmentByTag(HPCategoriesHomePopup.TAG)
                as? DialogFragment)?.dismiss()
    }

}
