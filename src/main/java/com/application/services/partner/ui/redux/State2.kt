package com.application.services.partner.ui.redux

/** The state of a redux screen, under the name the screens' states and reducers use. */
typealias State2 = State
