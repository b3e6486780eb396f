/*
 * Maps each media type to its localised label string.
 */
package com.zomato.android.zcommons.permissions

import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils

object MediaTypeLabels {

    @JvmStatic
    fun getMediaTypeLabel(mediaType: MediaType2): String {
        // There is no else branch, so a new MediaType2 value will not compile here until it is
        // given a label.
        return when(mediaType) {
            MediaType2.IMAGES -> AtomicLibUtils.getString(R.string.commons_kit_photos)
            MediaType2.VIDEOS -> AtomicLibUtils.getString(R.string.commons_kit_videos)
            MediaType2.IMAGES_AND_VIDEOS -> AtomicLibUtils.getString(R.string.commons_kit_media)
        }
    }
}
