/*
 * Gives Gson the Type Map<String, String>, keeping both generic arguments.
 */
package com.application.services.partner.utils

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
