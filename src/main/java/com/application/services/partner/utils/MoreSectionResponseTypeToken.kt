/*
 * Gives Gson the Type for MoreSectionResponse through a TypeToken subclass.
 */
package com.application.services.partner.utils

import com.application.services.partner.data.model.MoreSectionResponse
import com.google.gson.reflect.TypeToken

class MoreSectionResponseTypeToken : TypeToken<MoreSectionResponse>()
