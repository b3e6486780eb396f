/*
 * Handles a tap on one option chosen by menuOption. Option 0 calls the helpline. Option 1 logs a
 * turn-on event, launches ToggleRestaurantStatusRoutine and opens the more screen. Option 2 logs
 * edit_menu and opens a menu deep link. Option 3 sends a support email with the helpline subject.
 * Null or any other value does nothing.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.viewmodels.ToggleRestaurantStatusRoutine
import com.application.services.partner.utils.AppPreferences
import io.perfmark.NavigationHelpers
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class ResDeliveryMenuClickListener(
    val menuOption: Int?,
    val fragment: ResDeliveryStatusFragment
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    public override fun invoke(view: View, clickedView: View) {
        val fragment = fragment
        val it = menuOption

        with(fragment) {
            // The nested checks test 0, then 1, then 2, then 3. Each handled branch returns from
            // the with block, so no later branch runs.
            if (it == null || it != 0) {
                if (it == null || it != 1) {
                    if (it == null ||
                        it != 2
                    ) {
                        if (it != null &&
                            it == 3
                        ) {
                            sendSupportEmail(AppPreferences.getHelplineSubject())
                        }

                        return@with
                    }

                    AnalyticsEvent(
                        "edit_menu",
                        arrayOf(
                            "res_offline_screen",
                            AppPreferences.getResId()
                        )
                    )
                        .send()

                    val activity = activity
                    // menu_v3 opens only when the host activity is a DeepLinkHandler that reports
                    // a back stack. Otherwise, including when the activity is not a
                    // DeepLinkHandler, menu opens.
                    val hasBack = (activity as? DeepLinkHandler)?.canGoBackWithBackStack() == true

                    NavigationHelpers.openDeepLinkFrom(
                        activity,
                        if (hasBack) "partnerapp://menu_v3" else "partnerapp://menu"
                    )

                    return@with
                }

                AnalyticsEvent(
                    "support_res_offline_res_turn_on_tap",
                    arrayOf(AppPreferences.getResId())
                )
                    .send()

                // The routine is launched in the view model's scope and not awaited, so the more
                // screen opens without waiting for it. With no viewModel, only the event and the
                // navigation happen.
                viewModel?.let { model ->
                    model.viewModelScope.launch { ToggleRestaurantStatusRoutine()(1, "", 0, "", 0, 0) }
                }
                NavigationHelpers.openDeepLinkFrom(activity, "partnerapp://more")

                return@with
            }

            callHelpline()

            return@with
        }
    }
}
