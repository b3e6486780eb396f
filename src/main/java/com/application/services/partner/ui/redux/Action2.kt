package com.application.services.partner.ui.redux

/** An action of a redux screen, under the name the screens' actions use. */
typealias Action2 = Action
