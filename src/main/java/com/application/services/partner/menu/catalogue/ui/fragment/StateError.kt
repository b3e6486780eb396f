package com.application.services.partner.menu.catalogue.ui.fragment

/** A failed load of the suggestion picker: the failure whose message the picker shows. */
data class StateError(val errorData: Throwable?)
