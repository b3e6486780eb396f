package com.application.services.uikit.utils

/**
 * Mutable holder whose layout config starts as a default-constructed LayoutConfigData.
 */
class ConfigHolder : LayoutConfigurable {

    override var layoutConfigData = LayoutConfigData()

    /** The same config under the name the list items use. */
    var layoutConfig: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

    /** The same config under the name the image card rows read it by. */
    var config: LayoutConfigData
        get() = layoutConfigData
        set(value) {
            layoutConfigData = value
        }

}
