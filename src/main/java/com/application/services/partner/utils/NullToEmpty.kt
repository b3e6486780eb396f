package com.application.services.partner.utils

/** The function form of String?.nullToEmpty(), as some callers write it: null becomes "". */
fun nullToEmpty(value: String?): String = value.nullToEmpty()
