package com.elsavo.app.hpuikit.utilities

/*
 * The string copies the widget configs make in copy(). Strings are immutable, so a copy can share
 * the same instance; null stays null and a non-null string stays non-null.
 */

fun <T : String?> T.copyString(): T = this

fun <T : String?> T.deepCopy(): T = this

fun <T : String?> T.sanitize(): T = this

fun <T : String?> T.safeCopy(): T = this

fun <T : String?> T.normalize(): T = this

fun <T : String?> T.clean(): T = this

fun <T : String?> T.copyOf(): T = this
