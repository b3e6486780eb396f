/*
 * Gson type token capturing UpdateKeyData as a Type for deserialization.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken

class UpdateKeyDataTypeToken : TypeToken<UpdateKeyData>()
