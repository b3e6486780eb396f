/*
 * Gson type token that captures CheckboxItemData so parsing keeps its full type.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData

class CheckboxType1TypeToken : TypeToken<CheckboxItemData>()
