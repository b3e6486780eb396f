/*
 * Parcelable config for the previous-orders widget, holding an optional heading and a list of
 * nested widget configs, with the type name and view type read from fields that have fixed
 * defaults.
 */
package com.elsavo.app.v2.widgets.hphomeprevorders

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPPrevOrdersWidgetConfig(
  val heading: String? = null,
  val orderList: List<HPWidgetConfig>? = null,
  val type: String = "hp_home_reorders_widget",
  val typeInt: Int = 43
) : HPWidgetConfig() {

  /**
   * Only heading and the processed order list go to the constructor, so type and typeInt take
   * their defaults in the result, and copyFrom then runs on the new instance.
   */
  override fun copy() : HPWidgetConfig {
    return HPPrevOrdersWidgetConfig(
      heading, orderList?.extractWidgetConfigs()
    ).also {
      it.copyFrom(this)
    }
  }

  override fun getTypeName(): String {
    return type
  }

  override fun getViewType(): Int {
    return typeInt
  }

}
