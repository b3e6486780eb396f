/*
 * Captures the PrintOrderAction type for Gson through a TypeToken subclass.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class SnippetConfigTypeToken : TypeToken<PrintOrderAction>() {
}
