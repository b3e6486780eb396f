/*
 * Gson type token that captures MultiCheckboxDataType1 so its full type survives erasure.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1

class MultiCheckboxDataType1TypeToken : TypeToken<MultiCheckboxDataType1>()
