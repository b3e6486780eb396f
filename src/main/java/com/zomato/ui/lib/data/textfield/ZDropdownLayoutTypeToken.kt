/*
 * Gson type token that captures ZDropdownLayoutData for type-aware parsing.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData

class ZDropdownLayoutTypeToken : TypeToken<ZDropdownLayoutData>()
