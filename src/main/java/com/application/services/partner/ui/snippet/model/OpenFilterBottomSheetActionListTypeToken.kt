/*
 * Type token that keeps the full List<OpenFilterBottomSheetAction> type, including the element
 * type that erasure drops.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenFilterBottomSheetAction
import com.google.gson.reflect.TypeToken

class OpenFilterBottomSheetActionListTypeToken : TypeToken<List<OpenFilterBottomSheetAction>>()
