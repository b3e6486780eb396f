/*
 * Holds the data for one reason row: the reason, whether it is selected, an optional bottom
 * separator, four corner radii and the comment typed for it. ReasonWidgetView reads these in bind
 * and writes commentStr back as the user types, and copy() builds a separate instance for the view
 * model.
 */
package com.elsavo.app.v2.widgets.hpreasonwidget

import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPReasonWidgetConfig(
    val reason: Reason,
    var isSelected: Boolean? = null,
    val hasBottomSeparator: Boolean? = null,
    val topLeftCornerRadius: Float? = null,
    val topRightCornerRadius: Float? = null,
    val bottomRightCornerRadius: Float? = null,
    val bottomLeftCornerRadius: Float? = null,
    var commentStr: String? = null,
    val type: String = "HP_REASON_WIDGET",
    val typeInt: Int = 134
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    /**
     * Passes every constructor field except type and typeInt, which take their defaults, then
     * calls copyFrom on the new instance with this config.
     */
    override fun copy(): HPReasonWidgetConfig {
        return HPReasonWidgetConfig(
            reason = reason.copy(),
            isSelected = isSelected,
            hasBottomSeparator = hasBottomSeparator,
            topLeftCornerRadius = topLeftCornerRadius,
            topRightCornerRadius = topRightCornerRadius,
            bottomRightCornerRadius = bottomRightCornerRadius,
            bottomLeftCornerRadius = bottomLeftCornerRadius,
            commentStr = JsonUtils.deepCopy(commentStr)
        ).apply { copyFrom(this@HPReasonWidgetConfig) }
    }

    companion object
}
