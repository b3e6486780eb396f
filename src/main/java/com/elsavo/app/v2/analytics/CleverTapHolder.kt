package com.elsavo.app.v2.analytics

import com.clevertap.android.sdk.CleverTapAPI
import com.elsavo.app.model.WApplication

/**
 * Hands out the app's CleverTap instance (the SDK's default one); null when the SDK cannot set it up.
 */
object CleverTapHolder {

  @JvmStatic
  fun getInstance(): CleverTapAPI? = CleverTapAPI.getDefaultInstance(WApplication.getInstance())
}
