package com.application.services.partner.ads.screens.videoads.billing

import com.application.services.partner.utils.OneShotValue

/** The one-shot value (the toast, the dialog) read once: null after its first read. */
internal val <T> OneShotValue<T>.value: T?
    get() = getValue()
