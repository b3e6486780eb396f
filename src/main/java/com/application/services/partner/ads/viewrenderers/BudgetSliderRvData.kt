package com.application.services.partner.ads.viewrenderers

/** The budget slider row: [BudgetSliderRVData]. */
typealias BudgetSliderRvData = BudgetSliderRVData
