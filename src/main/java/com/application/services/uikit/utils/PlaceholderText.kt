package com.application.services.uikit.utils

/**
 * The text with its value placeholder replaced by [value] (a stepper's "{value} mins" shows the current
 * count). PLACEHOLDER token: "{value}"; a text without it is returned unchanged.
 */
fun String.replacePlaceholder(value: String): String = replace(VALUE_PLACEHOLDER, value)

private const val VALUE_PLACEHOLDER = "{value}"
