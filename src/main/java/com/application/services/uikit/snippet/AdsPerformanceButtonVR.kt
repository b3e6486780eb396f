package com.application.services.uikit.snippet

/**
 * The card renderer of the ads performance grid (AdPerformanceInfoVR): the grid's rows are
 * CardWithTitleImageRvData, which TitleImageCardDelegate draws (image, title, subtitle) and reports
 * taps of to its optional listener.
 */
typealias AdsPerformanceButtonVR = TitleImageCardDelegate
