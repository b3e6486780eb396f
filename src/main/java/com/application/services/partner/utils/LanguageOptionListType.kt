/*
 * Gives Gson the full generic type List<LanguageOption>, which erasure would otherwise lose.
 */
package com.application.services.partner.utils

import com.application.services.partner.data.model.LanguageOption
import com.google.gson.reflect.TypeToken

class LanguageOptionListType : TypeToken<List<LanguageOption>>()
