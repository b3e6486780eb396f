package com.application.services.partner.support.ui.viewmodels

import com.application.services.uikit.utils.LayoutConfigData

/** Layout configurers the support screens hand to LayoutConfigData.of. */
object ViewModelLayoutConfigs {

    /** Leaves the config at its defaults. */
    val DEFAULT: (LayoutConfigData) -> Unit = {}
}
