/*
 * Two callbacks report, by position, when a photo is selected or removed.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

interface PhotoSelectionCallback {
  fun onPhotoSelected(position: Int)
  fun onPhotoRemoved(position: Int)
}
