package com.application.services.partner.utils.photoshoot.ui.fragment

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoUriDeliveryCoroutine(
    private val uri: String,
    private val fragment: SelectPhotoFragment
) {

    /**
     * Sends the selected photo URI back to the parent fragment and closes this one.
     */
    suspend fun run() {
        // The key and request name must match what the parent listens for, or the URI is lost.
        val newBundle = Bundle();
        newBundle.putString("arg_photo_uri", uri)
        // Fragment manager calls must run on the main thread; the result is set before popping so
        // the parent receives it.
        withContext(Dispatchers.Main) {
            fragment.parentFragmentManager.setFragmentResult("pick_photo_request", newBundle)
            fragment.parentFragmentManager.popBackStack()
        }
    }

}
