/*
 * Receives gallery outcomes as Bundles: a picked photo or a filter result.
 */
package com.application.services.partner.menu.zomatogallery

import android.os.Bundle

interface GalleryResultListener {
    fun onPhotoPicked(result: Bundle)

    fun onFilterResult(result: Bundle)
}
