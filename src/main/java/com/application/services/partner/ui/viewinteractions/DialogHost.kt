package com.application.services.partner.ui.viewinteractions

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

/**
 * Lets a component show or dismiss dialogs without holding the fragment manager.
 */
interface DialogHost {
    fun showDialog(dialog: DialogFragment)
    fun dismissDialog()
    fun getStateLiveData(): LifecycleOwner
}
