/*
 * Subclassing TypeToken keeps the ShareAction type available to Gson at runtime.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class ShareActionTypeToken : TypeToken<ShareAction>()
