package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/**
 * Tooltip of type "tooltip_type_3": only the fields shared by all tooltips.
 */
class TooltipDataType3 : BaseTooltipData(), Serializable
