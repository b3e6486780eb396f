package com.application.services.partner.ads.viewmodels

/**
 * The ad preview screen's curator. The screen only checks that its view model has one; the preview
 * pages themselves are built by AdsPreviewLoadJob, so it has nothing of its own to curate.
 */
class AdsPreviewCurator
