/*
 * Gson type token capturing GenericBottomSheetData as a Type for deserialization.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class GenericBottomSheetDataTypeToken : TypeToken<GenericBottomSheetData>()
