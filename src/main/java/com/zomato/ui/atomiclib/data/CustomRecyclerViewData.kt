package com.zomato.ui.atomiclib.data

/**
 * A typed list row, known to the UI library under this name too.
 */
typealias CustomRecyclerViewData = payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData
