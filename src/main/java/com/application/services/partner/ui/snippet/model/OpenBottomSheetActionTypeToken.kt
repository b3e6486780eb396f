/*
 * Gson type token for OpenBottomSheetAction, captured by subclassing TypeToken with that argument.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.google.gson.reflect.TypeToken

class OpenBottomSheetActionTypeToken : TypeToken<OpenBottomSheetAction>()
