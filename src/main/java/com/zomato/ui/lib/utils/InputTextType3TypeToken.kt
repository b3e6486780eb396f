/*
 * Gson TypeToken subclass that captures InputTextDataType3 as a runtime Type for deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3

class InputTextType3TypeToken : TypeToken<InputTextDataType3>()
