/*
 * Gson TypeToken subclass that captures ScratchCardSnippetDataType1 as a runtime Type for Gson
 * deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1

class ScratchCardSnippetType1TypeToken : TypeToken<ScratchCardSnippetDataType1>()
