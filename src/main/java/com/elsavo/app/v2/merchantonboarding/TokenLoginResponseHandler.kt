package com.elsavo.app.v2.merchantonboarding

/** The answer of the login made with the token headers, handled as the consent login's ([LoginResponseHandler]). */
typealias TokenLoginResponseHandler = LoginResponseHandler
