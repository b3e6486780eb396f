/*
 * Forwards the media picker's permission-denied callback to the owning fragment, which handles it
 * as the media flow closing.
 */
package com.zomato.chatsdk.activities.fragments.base

import com.zomato.chatsdk.utils.media.ChatMediaPicker

internal class FragmentMediaListener(private val fragment: ImagePreviewBaseFragment) :
    ChatMediaPicker.ChatMediaInteraction {
    override fun onPermissionDenied() {
        fragment.onMediaClosed()
    }
}
