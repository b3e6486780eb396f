package com.application.services.partner.ads.curator

/** The budget step's curator (campaign rows, bottom price rows, billing details) under the name its callers use. */
typealias AdsBudgetCurator = AdPerformanceCurator
