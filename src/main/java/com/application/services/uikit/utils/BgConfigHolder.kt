package com.application.services.uikit.utils

class BgConfigHolder : BackgroundConfigurable {
    /**
     * Starts from constructor defaults, so the config is never null before it is set.
     */
    override var bgConfigData = BgConfigData()

    /** The same config under the name the list items use. */
    var config: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }

    /** The same config under the name the renderers read. */
    val value: BgConfigData
        get() = bgConfigData

    /** The background config under the name the list builders use. */
    var bgConfig: BgConfigData
        get() = bgConfigData
        set(value) {
            bgConfigData = value
        }
}
