package com.elsavo.app.onboarding

/**
 * The photo target under the name the photo pickers use: it saves the loaded bitmap and hands the
 * file to the callback.
 */
typealias BitmapLoadTarget = ResizedPhotoTarget
