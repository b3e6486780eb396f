/*
 * Runs each popup action through PopupActionHandler against the fragment's host activity, skipping
 * it when the fragment has no activity or it isn't an AppCompatActivity.
 */
package com.elsavo.app.v2.offers

import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class OffersNotificationObserver(private val fragment: HpOffersFragment) : Function1<PopupActionHandler.PopupAction, Unit> { override fun invoke(action: PopupActionHandler.PopupAction) { (fragment.activity as? AppCompatActivity)?.let { PopupActionHandler.handlePopupAction(action, it, null) } } }
