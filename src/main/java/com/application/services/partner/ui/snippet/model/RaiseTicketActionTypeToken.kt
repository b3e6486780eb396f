/*
 * Gson TypeToken carrying the RaiseTicketAction type for reflective deserialization.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.RaiseTicketAction
import com.google.gson.reflect.TypeToken

class RaiseTicketActionTypeToken : TypeToken<RaiseTicketAction>()
