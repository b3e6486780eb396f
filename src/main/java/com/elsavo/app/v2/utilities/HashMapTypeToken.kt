/*
 * Captures HashMap<String, Any> at runtime so Gson can deserialize into it.
 */
package com.elsavo.app.v2.utilities

import com.google.gson.reflect.TypeToken
import java.util.HashMap

internal class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
