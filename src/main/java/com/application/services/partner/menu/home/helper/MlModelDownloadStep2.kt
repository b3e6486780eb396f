package com.application.services.partner.menu.home.helper

suspend fun ItemImageUploaderImpl.prefetchMlModels() {
    mlModelIntegrationHelper.deleteZoomDetectorModelData()
}
