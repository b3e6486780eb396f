/*
 * Gson type token that captures RadioButtonLayoutData so parsing keeps its type.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData

class RadioButtonLayoutTypeToken : TypeToken<RadioButtonLayoutData>()
