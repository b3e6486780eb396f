/*
 * Gson TypeToken subclass that fixes the target type to ToolTipAction.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class ToolTipActionTypeToken : TypeToken<ToolTipAction>()
