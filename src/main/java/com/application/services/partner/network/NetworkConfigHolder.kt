package com.application.services.partner.network

/** The shared network preferences and config of the app, under the name the oauth classes use. */
typealias NetworkConfigHolder = NetworkConfigHolder2
