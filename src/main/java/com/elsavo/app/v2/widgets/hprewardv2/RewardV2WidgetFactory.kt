/*
 * Creates a new HPRewardV2Widget each time createView is called with a context.
 */
package com.elsavo.app.v2.widgets.hprewardv2

import android.content.Context
import android.view.View

import com.elsavo.app.v2.widgets.HPWidget

class RewardV2WidgetFactory(context: Context) : HPWidget(context) {

  override fun createView(context: Context): View {
    return HPRewardV2Widget(context)
  }
}
