package com.elsavo.app.v2.cartv2

import androidx.fragment.app.DialogFragment

/** The universal popup; its result names one of [ActionId]. */
class UniversalPopupFragment : DialogFragment() {
    object ActionId {
        /** The popup asks its host to redirect ([RedirectionData]). */
        const val REDIRECTION = "REDIRECTION"
    }
}
