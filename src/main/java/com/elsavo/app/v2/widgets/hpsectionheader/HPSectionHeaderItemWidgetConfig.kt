/*
 * A parcelable config for the section-header row, holding the title, colour string and padding in
 * dp. copy passes only the first four fields, so the copy's type and typeInt return to their
 * defaults, and it sanitizes both strings before copyFrom runs.
 */
package com.elsavo.app.v2.widgets.hpsectionheader

import androidx.annotation.Keep
import com.elsavo.app.hpuikit.utilities.sanitize
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class HPSectionHeaderItemWidgetConfig(
    val headerTitle: String? = null,
    val bgColor: String? = null,
    val paddingTop: Float? = null,
    val paddingBottom: Float? = null,
    val type: String = "HP_SECTION_HEADER_ITEM_WIDGET",
    val typeInt: Int = 132
) : HPWidgetConfig() {
    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig = HPSectionHeaderItemWidgetConfig(
        headerTitle.sanitize(),
        bgColor.sanitize(),
        paddingTop,
        paddingBottom,
    ).also {
        it.copyFrom(this)
    }

}
