/*
 * Handles a tap on the restaurant online/offline toggle for one of two screens. Action 0 means
 * OrderFragment, and any other value means PosPlaceHolderOrderFragment, with the fragment cast to
 * match. Going online logs an event and calls the view model at once. Going offline proceeds only
 * while the fragment is at least RESUMED, then logs an event and either posts a follow-up task or
 * shows a status bottom sheet. Placeholder events carry the screen name ahead of the res id.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Lifecycle
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleBottomSheetContainer
import com.application.services.partner.utils.AppPreferences2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class OrderToggleRunnable(private val online: Boolean,
    private val fragment: TabsBaseFragment, private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> with(fragment as OrderFragment) {
                when (online) {
                    true -> {
                        AnalyticsEvent(
                            "res_online_toggle_tap",
                            arrayOf(AppPreferences2.resId)
                        ).send()

                        // The online path has no lifecycle check, so it runs in any fragment
                        // state.
                        restaurantViewModel?.showErrorState(1, "")
                    }

                    else -> {
                        // Below RESUMED, the offline tap is dropped entirely, including its
                        // analytics event.
                        if (fragment.lifecycle.currentState
                            >= Lifecycle.State.RESUMED
                        ) {
                            AnalyticsEvent(
                                "res_offline_toggle_tap",
                                arrayOf(AppPreferences2.resId)
                            ).send()
                            // The task goes on the view's message queue, so it runs after the
                            // current call returns. Nothing is posted if the view is null.
                            view?.post(OrderScreenPostDelayTask(fragment, 1))
                        }
                    }
                }
            }

            else -> {
                val fragment = (fragment as PosPlaceHolderOrderFragment)
                when (online) {
                    true -> {
                        AnalyticsEvent(
                            "res_online_toggle_tap",
                            arrayOf("pos_placeholder_screen", AppPreferences2.resId)
                        ).send()

                        // The placeholder screen goes through orderViewModel.updateOrderStatus
                        // rather than the restaurant view model.
                        fragment.orderViewModel?.updateOrderStatus(1, "")
                    }

                    else -> {
                        if (fragment.lifecycle.currentState
                            >= Lifecycle.State.RESUMED
                        ) {
                            AnalyticsEvent(
                                "res_offline_toggle_tap",
                                arrayOf("pos_placeholder_screen", AppPreferences2.resId)
                            ).send()

                            // A remote-config flag chooses between the tabbed container, opened on
                            // tab 0 with a fixed tag, and the single status sheet, shown without a
                            // tag.
                            when (FirebaseRemoteConfig.getInstance().getBoolean(
                                "is_turn_off_and_schedule_tabs_enabled"
                            )) {
                                true -> {
                                    val bottomSheet = ResStatusToggleBottomSheetContainer
                                        .newInstance(
                                            selectedTab = 0,
                                            sourceScreen = "pos_placeholder_screen",
                                        )
                                    // The sheet uses the child fragment manager, so it belongs to
                                    // this fragment rather than the activity.
                                    bottomSheet.show(
                                        fragment.childFragmentManager,
                                        "ResStatusToggleBottomSheetContainer"
                                    )
                                }

                                else -> ResStatusToggleBottomSheet.newInstance(2)
                                    .show(fragment.childFragmentManager, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
