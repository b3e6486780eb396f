/*
 * Subclassing Gson's TypeToken keeps PhoneInputAction as a runtime type for parsing.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.PhoneInputAction
import com.google.gson.reflect.TypeToken

class PhoneInputActionTypeToken : TypeToken<PhoneInputAction>()
