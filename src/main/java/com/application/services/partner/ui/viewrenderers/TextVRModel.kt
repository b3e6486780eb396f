package com.application.services.partner.ui.viewrenderers

/** A plain text row (SimpleTextViewVR) under the name the notification settings list uses. */
typealias TextVRModel = SimpleStringModel
