package com.application.services.partner.support.ui.fragments

/** The tickets screen's date option handler under the name the screen wires it by. */
typealias DateFilterSelectionListener = SalesforceDateSelectionHandler
