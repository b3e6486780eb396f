package com.application.services.partner.menu.home.helper

/**
 * Fetches the zoom detector's model and label folders ahead of use, through the helper; the stored
 * model data is kept.
 */
suspend fun ItemImageUploaderImpl.prefetchMlModels() {
    mlModelIntegrationHelper.initRootDir()
}
