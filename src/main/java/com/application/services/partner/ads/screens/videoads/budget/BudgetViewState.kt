package com.application.services.partner.ads.screens.videoads.budget

/** The video ads budget page's state, under the name its view model and collector use. */
typealias BudgetViewState = VideoAdsBudgetState
