/*
 * Type token that lets Gson parse JSON into a string-keyed HashMap.
 */
package com.application.services.uikit.utils.tracking

import com.google.gson.reflect.TypeToken

import java.util.HashMap

internal class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
