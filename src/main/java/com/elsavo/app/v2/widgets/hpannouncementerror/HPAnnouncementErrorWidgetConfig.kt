/*
 * Parcelable data for the error announcement widget, holding the header, message, icon URL and
 * background colour that the view shows. getTypeName and getViewType return the type fields. copy
 * builds a new instance from these four strings, passing each non-null one through copyString, and
 * then calls copyFrom on it with the original.
 */
package com.elsavo.app.v2.widgets.hpannouncementerror

import com.elsavo.app.hpuikit.utilities.copyString
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPAnnouncementErrorWidgetConfig (
    val headerText:String? = null,
    val messageText:String? = null,
    val iconURL:String? = null,
    val bgColor:String? = null,
    val type:String = "hp_announcement_error_widget",
    val typeInt: Int = 69
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    override fun copy(): HPWidgetConfig
        = HPAnnouncementErrorWidgetConfig(
            headerText = this.headerText?.let { copyString(it) },
            messageText = this.messageText?.let { copyString(it) },
            iconURL = this.iconURL?.let { copyString(it) },
            bgColor = this.bgColor?.let { copyString(it) }
        ).apply {
            copyFrom(this@HPAnnouncementErrorWidgetConfig)
        }
}
