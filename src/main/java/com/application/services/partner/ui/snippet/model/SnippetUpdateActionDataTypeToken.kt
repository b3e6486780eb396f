/*
 * Subclassing TypeToken keeps the SnippetUpdateActionData type available to Gson despite generic
 * erasure.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.SnippetUpdateActionData
import com.google.gson.reflect.TypeToken

class SnippetUpdateActionDataTypeToken : TypeToken<SnippetUpdateActionData>()
