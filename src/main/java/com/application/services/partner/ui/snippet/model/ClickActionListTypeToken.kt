/*
 * Subclassing keeps the List<ClickActionData> element type that erasure would otherwise drop for
 * Gson.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class ClickActionListTypeToken : TypeToken<List<ClickActionData>>()
