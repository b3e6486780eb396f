package com.application.services.partner.utils.dynamicfeatures

/** Requests the feature install again from the placeholder. */
typealias PlaceholderReloadListener = PlaceholderRefreshListenerB
