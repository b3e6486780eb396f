/*
 * Gson type token subclass that captures ActionItemData as a reflective Type for deserialization.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemDataTypeToken : TypeToken<ActionItemData>()
