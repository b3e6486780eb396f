package com.application.services.partner.ui.fragments

/**
 * A host of the admin toggle-off sheet that reloads its data when the sheet asks for a retry
 * (after a status change, or when the sheet closes): the delivery settings screen, through its
 * no-content retry.
 */
typealias OrderAlertsPerformClick = NoContentActionListener
