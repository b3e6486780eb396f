package com.application.services.partner.network

import com.zomato.commons.network.NetworkPreferencesInterface

/** The function forms of the preferences' flags, for the callers that ask them as calls. */
fun NetworkPreferencesInterface.isTestBuild(): Boolean = isTestBuild

fun NetworkPreferencesInterface.isStagingServerEnabled(): Boolean = isStagingServerEnabled
