package com.elsavo.app.model

/**
 * Whether this text is a valid password by AppInfo's rule (8 to 20 characters, at least one
 * digit); null is not.
 */
fun String?.isValidPassword(): Boolean = this != null && AppInfo.isValidPassword(this)
