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

    /** showDialog under the name the click action handler calls. */
    fun showDialogFragment(dialog: DialogFragment) = showDialog(dialog)

    /** The lifecycle owner to launch and observe in (getStateLiveData), as the handler asks it. */
    fun provideViewLifecycleOwner(): LifecycleOwner = getStateLiveData()

    /** A video is about to open over this host; a host playing its own media pauses it. None by default. */
    fun onPlayVideo() {}
}
