package com.application.services.partner.ui.activities

/** The in-app modal's negative button tap, told the tapped button's id (InAppModalCoroutine builds it). */
typealias InAppNegativeTapHandler = (Int) -> Unit
