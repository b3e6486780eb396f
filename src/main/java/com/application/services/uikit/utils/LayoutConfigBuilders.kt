package com.application.services.uikit.utils

/**
 * Builds a LayoutConfigData from its defaults and the given block, e.g.
 * layoutConfigData { marginTop = R.dimen.sushi_spacing_base }.
 */
fun layoutConfigData(block: LayoutConfigData.() -> Unit): LayoutConfigData = LayoutConfigData().apply(block)
