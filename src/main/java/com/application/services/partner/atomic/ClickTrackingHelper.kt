package com.application.services.partner.atomic

/** The app's tracking of click payloads, under the name the UI library's click listeners use. */
typealias ClickTrackingHelper = PartnerAtomicTracker
