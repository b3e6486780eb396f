/*
 * Gson TypeToken subclass that records ApiCallActionData as its type.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.uikit.utils.ApiCallActionData
import com.google.gson.reflect.TypeToken

class ApiCallActionDataTypeToken : TypeToken<ApiCallActionData>()
