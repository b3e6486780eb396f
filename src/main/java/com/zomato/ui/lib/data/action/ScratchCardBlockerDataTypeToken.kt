/*
 * Gson type token capturing ScratchCardBlockerDataType1 as a reflective Type for deserialization.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1

class ScratchCardBlockerDataTypeToken : TypeToken<ScratchCardBlockerDataType1>()
