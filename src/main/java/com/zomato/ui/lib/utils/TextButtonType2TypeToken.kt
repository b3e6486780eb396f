/*
 * Gson TypeToken subclass that captures TextButtonSnippetDataType2 as a runtime Type for Gson
 * deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2

class TextButtonType2TypeToken : TypeToken<TextButtonSnippetDataType2>()
