/*
 * Second Gson type token for Any, same shape as GenericObjectTypeToken.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken

class GenericObjectTypeTokenB : TypeToken<Any>()
