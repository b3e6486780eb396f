/*
 * Gson type token capturing ShowMoreOptionsAction through the type argument of its superclass.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.ShowMoreOptionsAction
import com.google.gson.reflect.TypeToken

class ShowMoreOptionsActionTypeToken : TypeToken<ShowMoreOptionsAction>()
