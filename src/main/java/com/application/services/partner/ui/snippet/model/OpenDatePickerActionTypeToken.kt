/*
 * Captures the OpenDatePickerAction type for Gson, which reads it from this TypeToken subclass.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.google.gson.reflect.TypeToken

class OpenDatePickerActionTypeToken : TypeToken<OpenDatePickerAction>() {
}
