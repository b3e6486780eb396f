/*
 * Carries the generic map type that Gson needs to parse the icon cache.
 */
package com.application.zomato.tabbed.home

import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

class IconsCacheTypeToken : TypeToken<ConcurrentHashMap<String, Array<String>>>()
