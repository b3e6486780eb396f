/*
 * Deletes the zoom detector model's stored data through the uploader's helper.
 */
package com.application.services.partner.menu.home.helper

suspend fun ItemImageUploaderImpl.deleteMlModelsData() {
    mlModelIntegrationHelper.deleteZoomDetectorModelData()
}
