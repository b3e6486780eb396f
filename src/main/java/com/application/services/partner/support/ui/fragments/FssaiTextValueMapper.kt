/*
 * Returns a status config's text value, or empty when any part is null.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.fssai.StatusConfig

internal val FssaiTextValueMapper = { it: StatusConfig? -> it?.textConfig?.value ?: "" }
