package com.application.services.partner.menu.catalogue.ui.viewrenderer

/**
 * Callbacks from the photo strip: the add tile and a chosen thumbnail.
 */
interface AddPhotoListener {
  fun onAddPhotoClicked()
  fun onPhotoSelected(item: MenuPhotoRvData, position: Int)
  fun openGallery()
  fun removePhoto(data: MenuPhotoRvData?, position: Int)

  /** The close icon of a thumbnail: removes that photo. */
  fun onThumbnailClose(item: MenuPhotoRvData?, position: Int) = removePhoto(item, position)
}
