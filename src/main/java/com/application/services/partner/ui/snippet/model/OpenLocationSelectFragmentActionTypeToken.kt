/*
 * Subclassing TypeToken keeps the OpenLocationSelectFragmentAction type available to Gson at
 * runtime, despite generic erasure.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenLocationSelectFragmentAction
import com.google.gson.reflect.TypeToken

class OpenLocationSelectFragmentActionTypeToken : TypeToken<OpenLocationSelectFragmentAction>()
