/*
 * Gson type token for Any, yielding untyped maps, lists and primitives.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken

class GenericObjectTypeToken : TypeToken<Any>()
