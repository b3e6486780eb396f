package com.application.services.uikit.utils

/**
 * The value when the condition holds, else null; callers supply the other value with ?:.
 */
fun <T> valueIfTrue(condition: Boolean?, value: T): T? = if (condition == true) value else null

@JvmName("valueIfTrueOf")
fun <T> Boolean?.valueIfTrue(value: T): T? = if (this == true) value else null
