/*
 * Gson type token that captures PhoneNumberData for parsing through its Type.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.PhoneNumberData

class PhoneNumberDataTypeToken : TypeToken<PhoneNumberData>()
