/*
 * Gson type token that captures TextFieldData for type-aware parsing.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken

class TextFieldDataTypeToken : TypeToken<TextFieldData>()
