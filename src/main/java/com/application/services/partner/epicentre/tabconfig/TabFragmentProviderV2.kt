package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.TabFragmentProvider

/**
 * Adds nothing to TabFragmentProvider and only gives it a separate type.
 */
class TabFragmentProviderV2 : TabFragmentProvider()
