/*
 * When invoked, redirects from the TPT bottom sheet using its secondary CTA. The action type, data
 * and tracking params are read null-safely, so a missing CTA still builds a request, with a null
 * action type.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.TPTPopupData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest

class TPTPopupRedirectAction(
  private val data: TPTPopupData,
  private val sheet: HPTPTBottomSheet
) : Function0<kotlin.Unit> {

  override fun invoke() {
    RedirectionController.handleFragmentAction(
      sheet,
      RedirectionRequest(
        actionType = data.secondaryCTA?.action?.actionType,
        actionData = JsonUtils.toJsonString(data.secondaryCTA?.action?.actionData),
        trackingParams = JsonUtils.toJsonString(data.secondaryCTA?.action?.trackingParams)
      )
    )
  }
}
