package com.application.services.partner.promos.viewmodels

import java.text.SimpleDateFormat

/** The server's yyyy-MM-dd date format under the name the create-promo date pickers read it by. */
val CreatePromosViewModel.isoDateFormat: SimpleDateFormat
    get() = serverDateFormat
