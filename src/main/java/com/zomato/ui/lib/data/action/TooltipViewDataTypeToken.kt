/*
 * Gson type token capturing TooltipViewData as a Type for deserialization.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.TooltipViewData

class TooltipViewDataTypeToken : TypeToken<TooltipViewData>()
