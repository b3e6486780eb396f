/*
 * Gson type token whose captured type argument is the DeeplinkInContainerAction model.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.uikit.utils.DeeplinkInContainerAction
import com.google.gson.reflect.TypeToken

class DeeplinkInContainerActionTypeToken : TypeToken<DeeplinkInContainerAction>()
