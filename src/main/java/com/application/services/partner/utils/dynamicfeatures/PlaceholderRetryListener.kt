package com.application.services.partner.utils.dynamicfeatures

/** Retries the feature install from the placeholder, when a network is available. */
typealias PlaceholderRetryListener = PlaceholderRefreshListenerA
