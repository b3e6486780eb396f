package com.application.services.uikit.utils

class BgConfigHolder : BackgroundConfigurable {
    /**
     * Starts from constructor defaults, so the config is never null before it is set.
     */
    override var bgConfigData = BgConfigData()
}
