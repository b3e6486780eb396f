package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

/*
 * The empty-state builder under the names the campaign home calls it by.
 */

/** The builder of empty states (the companion itself). */
internal val NoContentViewStateData.NoContentViewStateFactory.factory: NoContentViewStateData.NoContentViewStateFactory
    get() = this

/** The empty state [type] that shows [message] as its title over the image [imageRes]. */
internal fun NoContentViewStateData.NoContentViewStateFactory.create(
    type: Int?,
    message: String?,
    imageRes: Int?,
): NoContentViewStateData = create(type = type, title = message, imageRes = imageRes)
