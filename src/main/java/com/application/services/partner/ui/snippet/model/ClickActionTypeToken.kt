/*
 * Gson TypeToken subclass capturing OpenVideoAction as a Type for deserialization.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenVideoAction
import com.google.gson.reflect.TypeToken

class ClickActionTypeToken : TypeToken<OpenVideoAction>()
