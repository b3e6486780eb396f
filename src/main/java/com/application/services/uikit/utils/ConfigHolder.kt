package com.application.services.uikit.utils

/**
 * Mutable holder whose layout config starts as a default-constructed LayoutConfigData.
 */
class ConfigHolder : LayoutConfigurable {

    override var layoutConfigData = LayoutConfigData()

}
