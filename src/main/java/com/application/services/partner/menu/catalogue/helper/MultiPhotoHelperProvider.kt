/*
 * Supplies a new MultiPhotoDataCuratorHelper on each call, wherever a () ->
 * MultiPhotoDataCuratorHelper factory is expected.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.menu.home.helper.MultiPhotoDataCuratorHelper

class MultiPhotoHelperProvider : () -> MultiPhotoDataCuratorHelper {
    override fun invoke(): MultiPhotoDataCuratorHelper {
        return MultiPhotoDataCuratorHelper()
    }
}
