package io.perfmark

/** Whether this is a well-formed email address (see NavigationHelpers.isValidEmail). */
fun CharSequence.j0(): Boolean = NavigationHelpers.isValidEmail(this)

/** Whether this looks like a valid phone number (see NavigationHelpers.isValidPhone). */
fun CharSequence.k0(): Boolean = NavigationHelpers.isValidPhone(this)
