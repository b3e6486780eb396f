package com.application.services.partner.menu.catalogue.ui.viewrenderer

/**
 * Callbacks from the photo strip: the add tile and a chosen thumbnail.
 */
interface AddPhotoListener {
  fun onAddPhotoClicked()
  fun onPhotoSelected(item: MenuPhotoRvData, position: Int)
}
