/*
 * Subclassing Gson's TypeToken keeps GenericToastAction as a runtime type for JSON parsing.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.GenericToastAction
import com.google.gson.reflect.TypeToken

class GenericToastActionTypeToken : TypeToken<GenericToastAction>()
