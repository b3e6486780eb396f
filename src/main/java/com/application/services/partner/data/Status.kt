package com.application.services.partner.data

/**
 * The state of a Resource, under the short name some screens import.
 */
typealias Status = Resource.Status
