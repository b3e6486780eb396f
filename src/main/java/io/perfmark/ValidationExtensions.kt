package io.perfmark

/** Whether this is a well-formed email address (see c_2.j0). */
fun CharSequence.j0(): Boolean = c_2.j0(this)

/** Whether this looks like a valid phone number (see c_2.k0). */
fun CharSequence.k0(): Boolean = c_2.k0(this)
