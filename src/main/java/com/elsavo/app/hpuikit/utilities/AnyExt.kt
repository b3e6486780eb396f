package com.elsavo.app.hpuikit.utilities

/** The value's text (a JSON element gives its JSON text); null for a null value. */
fun Any?.toStringOrNull(): String? = this?.toString()
