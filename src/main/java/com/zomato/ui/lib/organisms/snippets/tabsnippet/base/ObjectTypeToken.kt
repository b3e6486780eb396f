/*
 * Gson TypeToken that captures the generic type Any, for reading JSON without a concrete model
 * class.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
