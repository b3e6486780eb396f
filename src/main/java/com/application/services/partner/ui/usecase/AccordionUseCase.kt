package com.application.services.partner.ui.usecase

/** The order lists' accordion (expandable section) use case, shared by the order view models. */
class AccordionUseCase
