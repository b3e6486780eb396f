package com.application.services.partner.menu.home.network.request

/**
 * The catalogue image upload request. The upload itself is sent as multipart parts (see
 * RestaurantMenuRepoImpl.uploadCatalogueImage), so this carries no fields.
 */
class UploadImageRequest
