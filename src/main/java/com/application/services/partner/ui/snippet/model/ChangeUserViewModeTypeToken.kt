/*
 * Subclassing Gson's TypeToken keeps ChangeUserViewMode as a runtime type for JSON parsing.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.ChangeUserViewMode
import com.google.gson.reflect.TypeToken

class ChangeUserViewModeTypeToken : TypeToken<ChangeUserViewMode>()
