package com.application.services.partner.ui.activities

/** The in-app modal's positive button tap, told the tapped button's id (InAppModalCoroutine builds it). */
typealias InAppPositiveTapHandler = (Int) -> Unit
