/*
 * Gson TypeToken subclass whose generic superclass records the OpenGalleryBottomSheet type.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenGalleryBottomSheet
import com.google.gson.reflect.TypeToken

class OpenGalleryBottomSheetTypeToken : TypeToken<OpenGalleryBottomSheet>()
