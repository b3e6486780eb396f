/*
 * Subclassing TypeToken keeps the DismissOrderAlertAction type available to Gson at runtime.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class DismissOrderAlertActionTypeToken : TypeToken<DismissOrderAlertAction>()
