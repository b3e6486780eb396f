package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.TabFragmentProvider

/**
 * The tab registry of the epicentre screen: the tab deeplink's host keys the tab's position.
 */
class TabFragmentProviderV2 : TabFragmentProvider() {

    /** Tab position by deeplink host, as registered while the tabs were built. */
    val indexByKey: Map<String, Int>
        get() = fragmentRegistry
}
