package com.application.services.partner.ui.viewrenderers

/** A toggle row (ActionVR) under the name the notification settings list uses. */
typealias SwitchVRModel = SwitchIconWithTagModel
