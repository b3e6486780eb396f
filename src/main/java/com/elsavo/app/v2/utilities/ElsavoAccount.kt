package com.elsavo.app.v2.utilities

/** Whether the module holds a session token for the user (kept by saveAuthToken). */
fun isHpAuthTokenValid(): Boolean = !getUserToken().isNullOrBlank()

/** Whether the host's user has an account with the module: a session token is kept for it. */
fun hasElsavoAccount(): Boolean = isHpAuthTokenValid()
