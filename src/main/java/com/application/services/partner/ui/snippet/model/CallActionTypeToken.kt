/*
 * Subclassing TypeToken keeps the CallAction type available to Gson at runtime.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class CallActionTypeToken : TypeToken<CallAction>()
