/*
 * Gives Gson the Type Map<String, List<String>>, keeping the generic arguments.
 */
package com.application.services.partner.utils

import com.google.gson.reflect.TypeToken

class StringListMapTypeToken : TypeToken<Map<String, List<String>>>()
