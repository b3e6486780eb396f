/*
 * Gson TypeToken that keeps the generic BaseResponseContainer<GenericBottomSheetData> type for
 * deserialization.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.BaseResponseContainer
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class GenericBottomSheetResponseType : TypeToken<BaseResponseContainer<GenericBottomSheetData>>()
