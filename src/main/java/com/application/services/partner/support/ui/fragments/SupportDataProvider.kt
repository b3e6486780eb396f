/*
 * Returns the saved support rating option id, or null without support data.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.utils.AppPreferences2

object SupportDataProvider : () -> String? {
    override operator fun invoke() = AppPreferences2.supportData?.supportRatingOptionId
}
