package com.application.services.uikit.utils

/**
 * An item whose background (colour, stroke, corners) comes from a BgConfigData.
 */
interface BackgroundConfigurable {
    var bgConfigData: BgConfigData
}
