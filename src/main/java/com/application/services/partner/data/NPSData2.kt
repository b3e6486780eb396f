package com.application.services.partner.data

/**
 * The survey (NPS) data under the name the survey screen and its repository use.
 */
typealias NPSData2 = NPSData
