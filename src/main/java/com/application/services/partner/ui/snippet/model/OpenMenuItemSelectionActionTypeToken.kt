/*
 * Gson TypeToken subclass that captures OpenMenuItemSelectionAction as a Type for deserializing
 * JSON payloads.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenMenuItemSelectionAction
import com.google.gson.reflect.TypeToken

class OpenMenuItemSelectionActionTypeToken : TypeToken<OpenMenuItemSelectionAction>()
