package com.elsavo.app.v2.popup

import com.elsavo.app.v2.beans.PopupNotifyActionDataT2
import com.elsavo.app.v2.beans.PopupStatusActionData

/*
 * The popups' data fields under the names the popup screens read them by.
 */

/** The background animation ([PopupStatusActionData.backgroundAnimationURL]). */
val PopupStatusActionData.backgroundAnimationUrl: String?
    get() = backgroundAnimationURL

/** The background image ([PopupStatusActionData.backgrundImageURL]). */
val PopupStatusActionData.backgroundImageUrl: String?
    get() = backgrundImageURL

/** The header image ([PopupStatusActionData.imageURL]). */
val PopupStatusActionData.imageUrl: String?
    get() = imageURL

/** The background animation ([PopupNotifyActionDataT2.backgroundAnimationURL]). */
val PopupNotifyActionDataT2.backgroundAnimationUrl: String?
    get() = backgroundAnimationURL

/** The background image ([PopupNotifyActionDataT2.backgrundImageURL]). */
val PopupNotifyActionDataT2.backgroundImageUrl: String?
    get() = backgrundImageURL

/** The heading image ([PopupNotifyActionDataT2.headingImageURL]). */
val PopupNotifyActionDataT2.headingImageUrl: String?
    get() = headingImageURL
