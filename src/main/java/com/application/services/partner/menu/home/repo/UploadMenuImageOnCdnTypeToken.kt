/*
 * Subclassing TypeToken keeps ErrorResponse? visible to Gson at runtime, despite generic type
 * erasure.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class UploadMenuImageOnCdnTypeToken : TypeToken<ErrorResponse?>()
