/*
 * Gson type token capturing OpenOrderInstructionBottomSheetAction, read from the type argument of
 * its superclass.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenOrderInstructionBottomSheetAction
import com.google.gson.reflect.TypeToken

class OpenOrderInstructionBottomSheetActionTypeToken : TypeToken<OpenOrderInstructionBottomSheetAction>()
