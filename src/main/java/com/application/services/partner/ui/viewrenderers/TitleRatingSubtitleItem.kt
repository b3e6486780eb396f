package com.application.services.partner.ui.viewrenderers

/** The title, rating and subtitle row (TitleRatingSubtitleVR) is the TitleRatingSubtitle model. */
typealias TitleRatingSubtitleItem = TitleRatingSubtitle
