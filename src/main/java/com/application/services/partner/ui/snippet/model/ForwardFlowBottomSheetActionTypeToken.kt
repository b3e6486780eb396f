/*
 * Gson type token capturing ForwardFlowBottomSheetAction through the type argument of its
 * superclass.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.ForwardFlowBottomSheetAction
import com.google.gson.reflect.TypeToken

class ForwardFlowBottomSheetActionTypeToken : TypeToken<ForwardFlowBottomSheetAction>()
