package com.application.services.uikit.utils

class BgConfigHolder : BackgroundConfigurable {
    /**
     * Starts from constructor defaults, so getConfig never returns null before setConfig is
     * called.
     */
    private var bgConfig = BgConfigData()

    override fun getConfig(): BgConfigData {
        return bgConfig
    }

    override fun setConfig(config: BgConfigData) {
        this.bgConfig = config
    }
}
