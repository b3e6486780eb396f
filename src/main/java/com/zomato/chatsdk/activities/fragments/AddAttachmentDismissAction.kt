package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.zomato.chatsdk.utils.MediaUtils2

/**
 * Dismiss callback for [AddAttachmentFragment]. Hides the fragment's dim view
 * and hands the fragment to [MediaUtils2].
 */
class AddAttachmentDismissAction(
    private val attachmentFragment: AddAttachmentFragment
) : () -> Unit {

    /**
     * The dim view is hidden even when the fragment is no longer active and the back stack is left
     * alone.
     */
    override fun invoke() {
        attachmentFragment.backgroundArea?.visibility = View.GONE
        MediaUtils2.popBackStackIfActive(attachmentFragment)
    }
}
