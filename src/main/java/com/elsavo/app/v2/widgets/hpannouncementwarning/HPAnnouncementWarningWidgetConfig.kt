/*
 * Parcelable data for the warning announcement widget: one optional text plus type fields that
 * getTypeName and getViewType return. copy passes the text through a string template and then
 * calls copyFrom on the new instance with the original.
 */
package com.elsavo.app.v2.widgets.hpannouncementwarning

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPAnnouncementWarningWidgetConfig (
    val text:String? = null,
    val type:String = "hp_announcement_warning_widget",
    val typeInt: Int = 70
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    override fun copy(): HPWidgetConfig
        = HPAnnouncementWarningWidgetConfig(
            text = this.text?.let { "$it" }
        ).apply {
            copyFrom(this@HPAnnouncementWarningWidgetConfig)
        }
}
