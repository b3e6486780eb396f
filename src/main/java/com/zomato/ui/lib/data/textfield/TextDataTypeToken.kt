/*
 * Gson type token that captures TextData2 so parsing keeps its full type.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.text.TextData2

class TextDataTypeToken : TypeToken<TextData2>()
