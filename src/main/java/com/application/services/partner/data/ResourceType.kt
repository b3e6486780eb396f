package com.application.services.partner.data

/** A resource's status under the name some observers use. */
typealias ResourceType = Resource.Status
