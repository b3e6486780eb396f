/*
 * Describes one stepper's configuration: value bounds, step size, current count and placeholder,
 * the count text, the plus and minus icons, a tap action that defaults to StepperAction.NULL, and
 * its own layout and background. The renderer shown reads only the icons, the text and the
 * styling.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData

data class StepperType2Data(
    val minValue: Int = 0,
    val maxValue: Int = 0,
    val stepCount: Int = 0,
    val placeholder: String? = null,
    val count: Int = 0,
    val text: TextData? = null,
    val plusIcon: IconData? = null,
    val minusIcon: IconData? = null,
    val tapIdentity: StepperAction = StepperAction.NULL,
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : LayoutConfigurable, BackgroundConfigurable
