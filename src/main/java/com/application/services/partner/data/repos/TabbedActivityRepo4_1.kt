/*
 * Captures the ErrorResponse type as a reusable Gson TypeToken subclass.
 */
package com.application.services.partner.data.repos

import com.google.gson.reflect.TypeToken

class TabbedActivityRepo4_1 : TypeToken<com.application.services.partner.data.ErrorResponse>()
