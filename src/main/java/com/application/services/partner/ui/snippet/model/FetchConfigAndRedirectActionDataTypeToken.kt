/*
 * Subclasses TypeToken so Gson reads the FetchConfigAndRedirectActionData type from this class's
 * generic superclass.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.FetchConfigAndRedirectActionData
import com.google.gson.reflect.TypeToken

class FetchConfigAndRedirectActionDataTypeToken : TypeToken<FetchConfigAndRedirectActionData>()
