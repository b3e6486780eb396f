/*
 * Subclassing Gson's TypeToken keeps GenericDialogAction as a runtime type for JSON parsing.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.GenericDialogAction
import com.google.gson.reflect.TypeToken

class GenericDialogActionTypeToken : TypeToken<GenericDialogAction>()
