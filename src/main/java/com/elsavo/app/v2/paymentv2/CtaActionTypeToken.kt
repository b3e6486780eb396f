/*
 * Declares a Gson type token for deserializing CTAAction values.
 */
package com.elsavo.app.v2.paymentv2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTAAction

class CtaActionTypeToken : TypeToken<CTAAction>()
