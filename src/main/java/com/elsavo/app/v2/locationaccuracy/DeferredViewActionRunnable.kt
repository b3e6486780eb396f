/*
 * Holds a target object and an integer action code, and when run casts the target to the type that
 * code selects and performs one small step on it. The steps include focusing inputs and raising
 * the soft keyboard, scrolling, starting animations, advancing a carousel, sending a tracking
 * event, starting an MQTT connect and setting a pressed state. Several codes hand the work to a
 * static runPostedAction on the target's own class. Only the caller keeps each code paired with
 * the right target type, and a mismatched target makes the cast throw ClassCastException. Codes 0
 * to 28 have their own branches, and every other value falls to the text box branch.
 */
package com.elsavo.app.v2.locationaccuracy

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.login.HpResetPasswordFragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetView
import com.elsavo.app.v2.widgets.ordersuccessanim.HPOrderSuccessAnimView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.mqtt.ConnectCallback
import com.zomato.mqtt.MqttClientManager
import com.zomato.mqtt.init.InitHolder
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.RecyclerViewAnimator
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1View
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownScreen
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselAlignment
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.HorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselResCardView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ResCardType16View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardCarouselType3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/**
 * target is typed Any? and cast only inside run, so one class can carry every action. Every branch
 * casts to a non-null type, so a null target throws whichever code is used.
 */
class DeferredViewActionRunnable(
    val target: Any?,
    val actionId: Int
) : Runnable {

    // actionId selects which deferred action is run on target
    override fun run() {
        when (actionId) {
            0 -> {
                val activity = target as HpSearchLocationActivity
                // This only moves focus to the search input; this branch does not ask for the
                // keyboard.
                activity.binding.searchInput.requestFocus()
            }
            1 -> {
                val fragment = target as HpPasswordFragment
                // context is null once the fragment is detached, and then the keyboard request is
                // dropped.
                val context = fragment.context
                if (context != null) {
                    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_IMPLICIT makes this an implicit keyboard request, not a forced one.
                    manager.showSoftInput(fragment.binding.inputEditText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            2 -> {
                val fragment = target as HpResetPasswordFragment
                // This uses the same null-context guard as action 1, here aimed at the new
                // password field.
                val context = fragment.context
                if (context != null) {
                    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.showSoftInput(fragment.binding.newPasswordField, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            3 -> {
                val fragment = target as HPServiceableFragment
                // Jumps to the first row without a smooth scroll.
                fragment.binding.recyclerView.scrollToPosition(0)
            }
            // Actions 4, 14, 15, 21, 24, 26 and 28 pass the target to a static runPostedAction on
            // its own class, and that method does the actual work.
            4 -> HPCarouselWidgetView.runPostedAction(target as HPCarouselWidgetView)
            5 -> {
                val view = target as HPOrderSuccessAnimView
                val config = view.config
                // Without a config there is no view model to notify, so the completion event is
                // skipped.
                if (config != null) {
                    config.viewModel?.onWidgetAction(config, "action_after_animation_completed")
                }
            }
            6 -> {
                val tracking = target as AppDebugEventsTracking
                // Tracking failures are caught and passed to Jumbo.logException, so they do not
                // propagate out of run.
                try {
                    Jumbo.track("app_debug_events", AppDebugEventsTracking.toPayload(tracking), null, false)
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            7 -> {
                val fragment = target as ReferralScratchCardFragment
                fragment.isLayoutReady = true
            }
            8 -> {
                val activity = target as DetailedScratchCardActivityV2
                // The refresh is skipped once the activity is finishing or destroyed, so no UI
                // work reaches a screen that is being torn down.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.refreshCard()
                }
            }
            9 -> {
                val fragment = target as ZStoryFragmentType3
                // animator may be null, and then nothing starts.
                fragment.animator?.start()
            }
            10 -> {
                val manager = target as MqttClientManager
                try {
                    val listener = manager.listener
                    val resumed = Lifecycle.State.RESUMED
                    // Before any connect, the listener is told about the request, whether the
                    // whole process is at least RESUMED (in the foreground), and whether a logger
                    // is set.
                    listener?.onConnectRequested(
                        manager.connectionInfo,
                        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(resumed),
                        null,
                        InitHolder.logger != null
                    )
                    // The lifecycle state is read a second time here. The connect goes out only
                    // while the process is at least RESUMED; otherwise the request ends after the
                    // listener notification.
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(resumed)) {
                        InitHolder.logger?.log("CONNECT_REQUEST")
                        // The token returned by connect gets a ConnectCallback bound to this
                        // manager, which receives the outcome.
                        manager.client.connect(MqttClientManager.buildConnectOptions(manager), null, null)
                            .setActionCallback(ConnectCallback(manager))
                    }
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from building the options or from connecting is
                    // reported along with the current attempt count, and then retryConnection is
                    // called.
                    manager.listener?.onConnectFailed(e, null, manager.attempts)
                    manager.retryConnection()
                }
            }
            11 -> {
                val recyclerViewAnimator = target as RecyclerViewAnimator
                val recyclerView = recyclerViewAnimator.recyclerView
                val itemAnimator = recyclerView.itemAnimator
                // With no item animator, or one that is idle, the callback fires at once.
                if (itemAnimator != null && itemAnimator.isRunning) {
                    // wait for the running animations before notifying
                    recyclerView.itemAnimator?.isRunning(recyclerViewAnimator.finishedListener)
                } else {
                    recyclerViewAnimator.callback?.onAnimationsFinished()
                }
            }
            12 -> {
                // Focus is set first so the keyboard request has a focused editor to attach to.
                val field: SushiTextInputField = target as ZTextInputField
                field.editText.requestFocus()
                val manager = field.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(field.editText, InputMethodManager.SHOW_IMPLICIT)
            }
            13 -> {
                val view = target as BaseGalleryView
                view.runPostedAction()
            }
            14 -> CrystalVideoSnippetType1View.runPostedAction(target as CrystalVideoSnippetType1View)
            15 -> DropdownScreen.runPostedAction(target as DropdownScreen)
            16 -> {
                val view = target as ZLottieAnimationView
                view.playAnimation()
            }
            17 -> {
                val view = target as InteractiveSnippetType1View
                view.animationView.playAnimation()
            }
            18 -> {
                val view = target as ImageTextSnippetView
                // Makes the view exactly as tall as its content and requests a new layout.
                view.layoutParams.height = view.contentView.height
                view.requestLayout()
            }
            19 -> {
                val view = target as CarouselGalleryView
                val pager = view.viewPager
                if (pager != null) {
                    val currentItem = pager.currentItem
                    // This compares the pager's page with the last index. With 3 items the last
                    // index is 2. With no data the size counts as 0, so the last index is -1 and
                    // no real page matches it.
                    if (currentItem == (view.data?.items?.size ?: 0) - 1) {
                        val data = view.data
                        // loop back to the first page unless the carousel stops at its end
                        if (data != null && !data.stopAtEnd) {
                            view.currentIndex = 0
                            // The indicator is reset and reattached to the pager only when
                            // alignment is not none, so it starts again from the first page.
                            if (data.alignment != CarouselAlignment.none && view.viewPager != null) {
                                view.pageIndicator.reset()
                                view.pageIndicator.attachTo(view.viewPager!!)
                            }
                            // Smooth scrolling is used unless scrollType is 2, which jumps
                            // straight to the page. The return skips the increment below.
                            view.viewPager?.setCurrentItem(0, !(view.data?.scrollType == 2))
                            return
                        }
                    }
                }
                // Otherwise the index moves forward by one. With 3 items, index 1 becomes 2 and
                // the pager moves to page 2.
                view.currentIndex++
                if (view.currentIndex == (view.data?.items?.size ?: 0)) {
                    val data = view.data
                    // If the increment reaches the item count (3 of 3), the index wraps to 0. When
                    // stopAtEnd is set, it is left unchanged.
                    if (data != null && !data.stopAtEnd) {
                        view.currentIndex = 0
                    }
                }
                view.viewPager?.setCurrentItem(view.currentIndex, !(view.data?.scrollType == 2))
            }
            20 -> {
                val view = target as HorizontalListActionView
                // Fires the click callback with the stored action data. If there is no listener,
                // nothing happens.
                view.listener?.onHorizontalListActionClicked(view.actionData)
            }
            21 -> ImageTextSnippetType32View.runPostedAction(target as ImageTextSnippetType32View)
            22 -> {
                val holder = target as V2ImageTextSnippetViewHolder
                // Actions 22, 25 and 27 only switch the pressed state on; none of them switches it
                // off.
                holder.containerView.isPressed = true
            }
            23 -> {
                val window = target as PopupWindow
                window.dismiss()
            }
            24 -> RatingSnippetType1View.runPostedAction(target as RatingSnippetType1View)
            25 -> {
                val view: View = target as CarouselResCardView
                view.isPressed = true
            }
            26 -> ResCardType16View.runPostedAction(target as ResCardType16View)
            27 -> {
                val view: View = target as ResCardCarouselType3View
                view.isPressed = true
            }
            28 -> ZV2RestaurantCardType4.runPostedAction(target as ZV2RestaurantCardType4)
            else -> {
                // Any actionId outside 0 to 28 lands here, so the target must then be a
                // TextBoxSnippet.
                val snippet = target as TextBoxSnippet
                val field: SushiTextInputField? = snippet.inputField
                // A snippet without an input field is left untouched. Otherwise focus and the
                // keyboard are handled as in action 12.
                if (field != null) {
                    field.editText.requestFocus()
                    val manager = field.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.showSoftInput(field.editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
