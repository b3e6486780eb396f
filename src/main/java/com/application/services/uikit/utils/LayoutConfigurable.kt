package com.application.services.uikit.utils

/**
 * An item whose margins, paddings, gravity and size come from a LayoutConfigData.
 */
interface LayoutConfigurable {
    var layoutConfigData: LayoutConfigData
}
