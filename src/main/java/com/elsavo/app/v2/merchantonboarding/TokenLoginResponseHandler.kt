package com.elsavo.app.v2.merchantonboarding

/** The answer of the login made with the token headers: the outlet is signed in and its tabs open ([MerchantLoginCallback]). */
internal typealias TokenLoginResponseHandler = MerchantLoginCallback
