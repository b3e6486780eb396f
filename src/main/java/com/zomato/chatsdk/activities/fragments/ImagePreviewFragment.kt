package com.zomato.chatsdk.activities.fragments

import android.content.Context
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard

/**
 * Preview of the media picked for a chat message; closing it pops it off the back stack.
 */
class ImagePreviewFragment : BaseFragment() {

    /**
     * Where the previewed media came from: captured with the camera or picked from the library.
     */
    enum class ImageSource {
        CAMERA,
        LIBRARY
    }

    /**
     * Hides the soft keyboard opened for the caption; does nothing before the view exists.
     */
    fun hideKeyboardFromFragment(context: Context?) {
        val rootView = view ?: return
        context.hideKeyboard(rootView)
    }
}
