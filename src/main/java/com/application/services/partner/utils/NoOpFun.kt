package com.application.services.partner.utils

/** A callback that does nothing, the default of the optional callbacks. */
val noOpFun: () -> Unit = {}
