package com.elsavo.app.hpuikit.utilities

/*
 * [copyString] of StringCopies.kt in call form.
 */

fun <T : String?> copyString(value: T): T = value.copyString()
