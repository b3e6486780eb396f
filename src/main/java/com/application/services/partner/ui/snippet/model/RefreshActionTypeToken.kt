/*
 * Subclassing Gson's TypeToken keeps RefreshAction as a runtime type for parsing.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.RefreshAction
import com.google.gson.reflect.TypeToken

class RefreshActionTypeToken : TypeToken<RefreshAction>()
