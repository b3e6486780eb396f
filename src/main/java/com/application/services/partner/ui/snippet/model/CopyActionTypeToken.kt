/*
 * Gson TypeToken subclass that captures the CopyAction type for reflective deserialization.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class CopyActionTypeToken : TypeToken<CopyAction>()
