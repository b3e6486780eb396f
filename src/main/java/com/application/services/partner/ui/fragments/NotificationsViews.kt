package com.application.services.partner.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentView

/**
 * The network error state [viewType] whose button runs [networkNcvStringData] (told the view type),
 * the screen's reload.
 */
fun NoContentView.updateContent(viewType: Int?, networkNcvStringData: (Int) -> Unit) =
    updateContent(viewType, retryCallback = networkNcvStringData)
