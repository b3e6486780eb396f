package com.application.services.partner.menu.catalogue.ui.fragment

/** The posted adapter refresh of a screen, chosen by kind: [AdapterNotifyRunnable]. */
internal typealias DeferredFragmentAction = AdapterNotifyRunnable
