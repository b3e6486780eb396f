/*
 * Binds toggle data of several types (like, share, follow, vote, bookmark-style, notify_me and
 * others) to a button, an optional side icon, text view and lottie view, and handles taps on them.
 * bindToggleButton picks the rendering by toggle type; bookmark-style toggles either become a
 * lottie animation driven by a SelectableIndexHolder or become an icon button wired to click
 * listeners. Later, applyButtonState and toggleAnimation re-apply a selection state to the same
 * views. Clicks go through handleButtonClick or handleToggleClick, which flip isSelected (except
 * for collection), send tap tracking and notify the SnippetInteraction. The only state kept across
 * calls is a weak map of the animator listener last added to each lottie view, and the holder's
 * selectedIndex uses 0 for unselected, 3 while the select animation runs and 2 once it has ended.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.sushilib.utils.widgets.DrawableWidgets
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object ToggleButtonHelper {
    // The listener this helper last added to each lottie view; a rebind replaces it and keeps the
    // listeners the snippets add themselves.
    private val addedListeners = java.util.WeakHashMap<ZLottieAnimationView, java.lang.ref.WeakReference<Animator.AnimatorListener>>()

    /**
     * Removes only the listener recorded for this view, never ones added by other code, then adds
     * and records the new one; a null view does nothing, so repeated binds of a recycled view
     * leave at most one helper listener on it.
     */
    private fun replaceAnimatorListener(view: ZLottieAnimationView?, listener: Animator.AnimatorListener) {
        view ?: return
        addedListeners[view]?.get()?.let { view.removeAnimatorListener(it) }
        view.addAnimatorListener(listener)
        addedListeners[view] = java.lang.ref.WeakReference(listener)
    }

    /**
     * When a SelectableIndexHolder is given, only the lottie animation reflects the state and the
     * button, its text and the left icon are left alone. Otherwise the button gets either an icon
     * drawn into its text (shouldApplyText) or an icon drawable with a state colour, and the left
     * icon is rebound. Both button paths change nothing for toggle types other than bookmark,
     * dish_bookmark and collection.
     */
    @JvmStatic
    fun applyButtonState(
        button: ZButton?,
        isSelected: Boolean,
        toggleType: String,
        shouldApplyText: Boolean,
        selectedBgColor: Int? = null,
        unselectedBgColor: Int? = null,
        lottieAnimationView: ZLottieAnimationView? = null,
        selectableIndexHolder: SelectableIndexHolder? = null,
        toggleButtonData: ToggleButtonData? = null,
        leftIcon: StaticIconView? = null
    ) {
        if(selectableIndexHolder != null) {
            toggleAnimation(selectableIndexHolder, lottieAnimationView, isSelected)
        } else {
            if (shouldApplyText) {
                setIconText(toggleType, button, isSelected)
            } else {
                setIconWithColor(
                    toggleType,
                    button,
                    isSelected,
                    selectedBgColor,
                    unselectedBgColor
                )
            }
            // Passing true binds the left icon now and again after the next posted frame;
            // updateIcon also makes a non-null left icon visible.
            updateIcon(leftIcon, toggleButtonData, true)
        }
    }


    /**
     * Acts only on a change of state. Selecting from index 0 sets index 3 and plays the animation;
     * deselecting from any non-zero index resets to 0 and runs the shrink bounce. Example: with
     * selectedIndex 2 and isSelected true nothing happens, so an item that is already selected
     * does not replay its animation.
     */
    @JvmStatic
    fun toggleAnimation(toggleButtonDataHandler: SelectableIndexHolder, lottieAnimationView: ZLottieAnimationView?, isSelected: Boolean) {
        if(isSelected) {
            if(toggleButtonDataHandler.selectedIndex == 0) {
                toggleButtonDataHandler.selectedIndex = 3
                toggleButtonDataHandler.primaryToggle ?: (toggleButtonDataHandler as? ToggleButtonProvider)?.toggleButton
                playScaleAnimation(lottieAnimationView, true)
            }
        } else {
            if(toggleButtonDataHandler.selectedIndex != 0) {
                toggleButtonDataHandler.selectedIndex = 0
                toggleButtonDataHandler.primaryToggle ?: (toggleButtonDataHandler as? ToggleButtonProvider)?.toggleButton
                playScaleAnimation(lottieAnimationView, false)
            }
        }
    }

    /**
     * Collection toggles keep isSelected unchanged here, while other types flip it before
     * tracking, so var1 records the new state. Example: an unselected bookmark is tapped,
     * isSelected becomes true and var1 is 1. The interaction receives sourceId as postBackParams
     * and no left icon.
     */
    @JvmStatic
    fun handleToggleClick(
        toggleButtonData: ToggleButtonData,
        interaction: SnippetInteraction?,
        sourceId: String
    ) {
        if (toggleButtonData.toggleType != "collection") {
            toggleButtonData.isSelected = !toggleButtonData.isSelected
        }
        // var1 is written only when the shared provider exists; otherwise the tap event, if sent,
        // carries an empty map.
        val trackingMap = LinkedHashMap<String, Any>()
        val uiProvider = SharedAppState.uiInitProvider
        if (uiProvider != null) {
            uiProvider.trackToggleState()
            trackingMap["var1"] = if (toggleButtonData.isSelected) 1 else 0
        }
        // The same shared provider is read again as an AtomicLibProvider; when it is null neither
        // trackTap nor the tap event runs, and a null trackingDataList skips only the event.
        val trackingProvider: AtomicLibProvider? = SharedAppState.uiInitProvider
        if (trackingProvider != null) {
            trackingProvider.trackTap()
            val trackingDataList = toggleButtonData.trackingDataList
            if (trackingDataList != null) {
                // The event runs on Dispatchers.Default in GlobalScope, so the click returns at
                // once and the event is not tied to the lifetime of any view.
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", trackingMap, null))
            }
        }
        interaction?.onToggleInteracted(
            toggleButtonData = toggleButtonData,
            postBackParams = sourceId,
            leftImage = null
        )
    }

    /**
     * Follows the same flip, track and notify flow as handleToggleClick, with an animation step
     * first and the left icon passed on to the interaction. playBookmarkAnimation runs before the
     * flip, so it sees the state from before the tap; an unselected item that is about to become
     * selected is the case that plays the lottie. A null button skips the animation step but still
     * flips, tracks and notifies.
     */
    @JvmStatic
    fun handleButtonClick(
        button: ZButton?,
        toggleButtonData: ToggleButtonData,
        interaction: SnippetInteraction?,
        postBackParams: String?,
        lottieAnimationView: ZLottieAnimationView?,
        leftIcon: StaticIconView?,
    ) {
        button?.let {
            playBookmarkAnimation(
                view = it,
                animationView = lottieAnimationView,
                toggleButtonData = toggleButtonData,
            )
        }
        if (toggleButtonData.toggleType != "collection") {
            toggleButtonData.isSelected = !toggleButtonData.isSelected
        }
        val trackingMap = LinkedHashMap<String, Any>()
        val uiProvider = SharedAppState.uiInitProvider
        if (uiProvider != null) {
            uiProvider.trackToggleState()
            trackingMap["var1"] = if (toggleButtonData.isSelected) 1 else 0
        }
        val trackingProvider: AtomicLibProvider? = SharedAppState.uiInitProvider
        if (trackingProvider != null) {
            trackingProvider.trackTap()
            val trackingDataList = toggleButtonData.trackingDataList
            if (trackingDataList != null) {
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", trackingMap, null))
            }
        }
        interaction?.onToggleInteracted(
            toggleButtonData = toggleButtonData,
            postBackParams = postBackParams.orEmpty(), // the callback takes a String; no source id passes ""
            leftImage = leftIcon,
        )
    }
    /**
     * Selecting posts playAnimation to the view's message queue, so it starts after any pending
     * layout. Deselecting cancels the animation and rewinds to frame 0, then scales the view from
     * 1.0 to 0.75 and back over 500 ms on both axes at once.
     */
    @JvmStatic
    fun playScaleAnimation(animationView: ZLottieAnimationView?, isSelected: Boolean) {
        if (isSelected) {
            animationView?.post {
                animationView.playAnimation()
            }
        } else {
            animationView?.cancelAnimation()
            animationView?.progress = 0f
            animationView?.let {
                val animatorSet = AnimatorSet()
                // An interpolator set on the AnimatorSet is applied to each child animator, so
                // both axes ease in and out together.
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.playTogether(
                    AnimatorUtil.scaleX(it, 500L, 1.0f, 0.75f, 1.0f),
                    ObjectAnimator.ofFloat(it, View.SCALE_Y, *floatArrayOf(1.0f, 0.75f, 1.0f))
                        .setDuration(500L)
                )
                animatorSet.start()
            }
        }
    }

    /**
     * Does nothing when both button and leftIcon are null; a null toggleButtonData hides whichever
     * of the two exist and returns. Otherwise the animation view starts hidden, the button is
     * shown, and the left icon is shown if either state has an icon code; the toggle type then
     * picks the rendering. The follow and vote branches write text, type and colours into
     * toggleButtonData itself, so the data carries the rendered look afterwards.
     */
    fun bindToggleButton(
        button: ZButton?,
        toggleButtonData: ToggleButtonData?, // data null handling
        interaction: SnippetInteraction? = null,
        sourceId: String = "",
        animationView: ZLottieAnimationView? = null,
        textView: View? = null,
        selectedBgColor: Int? = null,
        unselectedBgColor: Int? = null,
        isLargeButton: Boolean? = false,
        selectableIndexHolder: SelectableIndexHolder? = null,
        leftIcon: StaticIconView? = null,
    ) {
        if (button != null || leftIcon != null) {
            if (toggleButtonData == null) {
                if (button != null) {
                    button.visibility = View.GONE
                }
                if (leftIcon != null) {
                    leftIcon.visibility = View.GONE
                }
                return
            }
            animationView?.visibility = View.GONE
            button?.visibility = View.VISIBLE

            // The left icon is shown unless both the selected and unselected icon codes are null
            // or empty; this line only ever shows it, so an icon hidden by an earlier bind stays
            // hidden when neither code is set.
            if (!(toggleButtonData.selectedState?.icon?.trimmedCode.isNullOrEmpty() &&
                toggleButtonData.unselectedState?.icon?.trimmedCode.isNullOrEmpty()))
                leftIcon?.visibility = View.VISIBLE

            when (toggleButtonData.toggleType) {
                "like" -> {
                    button?.let {
                        // The filled or outline thumb is passed as defaultPrefixIcon, which
                        // applyButtonData uses in place of any prefix icon in the data.
                        val iconCode = if (toggleButtonData.isSelected) {
                            it.context.getString(R.string.icon_font_thumb_up_fill)
                        } else {
                            it.context.getString(R.string.icon_font_thumb_up_1)
                        }
                        applyButtonData(it, toggleButtonData, iconCode)
                    }
                }
                "share" -> {
                    button?.let {
                        applyButtonData(it, toggleButtonData)
                    }
                }
                "follow" -> {
                    // Texts come from the shared provider and are null when it is absent. Not
                    // following gives an outline button in theme colour; following gives a solid
                    // button with white text. The background colour is theme 500 in both cases.
                    button?.let {
                        if (!toggleButtonData.isSelected) {
                            toggleButtonData.text = SharedAppState.uiInitProvider?.getFollow()
                            toggleButtonData.type = "outline"
                            toggleButtonData.color = ColorData("theme", "500")
                            toggleButtonData.bgColor = ColorData("theme", "500")
                        } else {
                            toggleButtonData.text = SharedAppState.uiInitProvider?.getFollowing()
                            toggleButtonData.type = "solid"
                            toggleButtonData.color = ColorData("white")
                            toggleButtonData.bgColor = ColorData("theme", "500")
                        }
                        it.bindData(toggleButtonData)
                    }
                }
                "vote" -> {
                    button?.let {
                        // Enabled votes use theme colours and swap the prefix icon code by state;
                        // disabled votes use grey 300 and keep the prefix icon as it was. The code
                        // is set only when prefixIcon is already non-null.
                        if (toggleButtonData.enabled) {
                            if (!toggleButtonData.isSelected) {
                                toggleButtonData.text = SharedAppState.uiInitProvider?.getRate()
                                toggleButtonData.type = "outline"
                                toggleButtonData.color = ColorData("theme", "500")
                                toggleButtonData.bgColor = ColorData("theme", "500")
                                toggleButtonData.prefixIcon?.code = "e889"
                            } else {
                                toggleButtonData.text = SharedAppState.uiInitProvider?.getRated()
                                toggleButtonData.type = "solid"
                                toggleButtonData.color = ColorData("white")
                                toggleButtonData.bgColor = ColorData("theme", "500")
                                toggleButtonData.prefixIcon?.code = "e954"
                            }
                        } else {
                            if (!toggleButtonData.isSelected) {
                                toggleButtonData.text = SharedAppState.uiInitProvider?.getRate()
                                toggleButtonData.type = "outline"
                                toggleButtonData.color = ColorData("grey", "300")
                                toggleButtonData.bgColor = ColorData("grey", "300")
                            } else {
                                toggleButtonData.text = SharedAppState.uiInitProvider?.getRated()
                                toggleButtonData.type = "solid"
                                toggleButtonData.color = ColorData("white")
                                toggleButtonData.bgColor = ColorData("grey", "300")
                            }

                        }
                        // Unlike the follow branch, vote binds with the 3dp spacing resource as
                        // the extra argument.
                        it.bindData(toggleButtonData, R.dimen.spacing_between_3dp)

                    }
                }
                "bookmark", "collection", "dish_bookmark" -> {
                    // With a holder, a bookmark-style toggle is shown only as the lottie
                    // animation: button, left icon and text are hidden. The bookmark asset is set
                    // first, and bindLottieAnimation replaces it only when the holder's primary
                    // toggle is a collection.
                    if (selectableIndexHolder != null) {
                        button?.visibility = View.GONE
                        leftIcon?.visibility = View.GONE
                        textView?.visibility = View.GONE
                        animationView?.setAnimation("bookmark_lottie.json")
                        bindLottieAnimation(animationView, selectableIndexHolder)
                        animationView?.let {
                            it.setOnClickListener(ResCardToggleClickListener(selectableIndexHolder, interaction))
                        }

                    } else {
                        button?.visibility = View.VISIBLE

                        if (!(toggleButtonData.selectedState?.icon?.trimmedCode.isNullOrEmpty() &&
                            toggleButtonData.unselectedState?.icon?.trimmedCode.isNullOrEmpty()))
                            leftIcon?.visibility = View.VISIBLE

                        textView?.visibility = View.VISIBLE
                        animationView?.visibility = View.GONE
                        button?.let {
                            val context = it.context
                            // the icon size depends on whether the display is wider than 1080px
                            val point = Point()
                            // getRealSize measures the full display in pixels. Example: a display
                            // 1080 wide is not treated as wide, while one 1440 wide is.
                            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            windowManager.defaultDisplay.getRealSize(point)
                            val isWideScreen = point.x > 1080
                            // Text size depends on buttonDimension, screen width and
                            // isLargeButton. Example: buttonDimension 0 on a wide screen gives
                            // size_8 when large and size_4 when not; with isLargeButton null
                            // neither check matches, so dimen_12 is used. In the fallback branch,
                            // null counts as not large.
                            it.setTextSize(
                                when (it.buttonDimension) {
                                    0 -> {
                                        if (isWideScreen && isLargeButton==true) {
                                            ViewUtils.resolveDimension(R.dimen.size_8, context)
                                        } else if (isWideScreen && isLargeButton==false) {
                                            ViewUtils.resolveDimension(R.dimen.size_4, context)
                                        } else {
                                            ViewUtils.resolveDimension(R.dimen.dimen_12, context)
                                        }
                                    }
                                    2 -> {
                                        if (isWideScreen) {
                                            ViewUtils.resolveDimension(R.dimen.size_4, context)
                                        } else {
                                            ViewUtils.resolveDimension(R.dimen.size_6, context)
                                        }
                                    }
                                    else -> {
                                        if (isWideScreen && isLargeButton!=true) {
                                            ViewUtils.resolveDimension(R.dimen.size_5, context)
                                        } else {
                                            ViewUtils.resolveDimension(R.dimen.size_8, context)
                                        }
                                    }
                                }.toFloat()
                            )
                            // Red 500 is set first; setIconWithColor below sets the colour again
                            // from the state.
                            it.setButtonColor(ContextCompat.getColor(it.context, R.color.sushi_red_500))
                            it.visibility = View.VISIBLE
                            val toggleType = toggleButtonData.toggleType ?: ""
                            val isSelected = toggleButtonData.isSelected
                            // Colours passed by the caller win over colours resolved from the
                            // data; if both are null, setIconWithColor falls back to red 500.
                            val selectedColor = selectedBgColor
                                ?: ViewUtils.resolveColor(it.context, toggleButtonData.selectedBgColor)
                            val unselectedColor = unselectedBgColor
                                ?: ViewUtils.resolveColor(it.context, toggleButtonData.unselectedBgColor)
                            setIconWithColor(
                                toggleType, it, isSelected, selectedColor,
                                unselectedColor
                            )
                        }
                        // false means the icon is bound once, with no second bind after the next
                        // frame.
                        updateIcon(leftIcon, toggleButtonData, false)
                        SharedAppState.uiInitProvider?.release()
                        // Once animationData is cleared, a later click on this same data object
                        // fails the animationData check in playBookmarkAnimation and goes to
                        // attachView, unless the data is set again.
                        toggleButtonData.animationData = null
                        // The fade listener targets the left icon if there is one, otherwise the
                        // button. Recording it through replaceAnimatorListener means a rebind
                        // swaps the listener instead of stacking a second one.
                        animationView?.let { replaceAnimatorListener(it, LottieFadeListener(leftIcon ?: button, it)) }
                        // The tap listener goes on the left icon when one exists, otherwise on the
                        // button, so only one of them handles taps. The text view gets the
                        // no-haptic variant with the same data, views and postBackParams.
                        if (leftIcon != null) {
                            leftIcon.setOnClickListener(
                                ToggleClickListener(
                                    view = button,
                                    toggleButtonData = toggleButtonData,
                                    interaction = interaction,
                                    postBackParams = sourceId,
                                    lottieAnimationView = animationView,
                                    leftIcon = leftIcon
                                )
                            )
                        } else button?.setOnClickListener(
                            ToggleClickListener(
                                view = button,
                                toggleButtonData = toggleButtonData,
                                interaction = interaction,
                                postBackParams = sourceId,
                                lottieAnimationView = animationView,
                                leftIcon = leftIcon
                            )
                        )
                        textView?.setOnClickListener(
                            ToggleNoHapticClickListener(
                                view = button,
                                toggleButtonData = toggleButtonData,
                                interaction = interaction,
                                postBackParams = sourceId,
                                lottieAnimationView = animationView,
                                leftIcon = leftIcon
                            )
                        )
                    }
                }
                "notify_me" -> {
                    // The left icon keeps the visibility set before the when, since only the
                    // button is hidden here.
                    button?.visibility = View.GONE
                    return
                }
                else -> {
                    // Any other toggle type is drawn straight from its data, with no icon chosen
                    // by state.
                    button?.let {
                        applyButtonData(it, toggleButtonData)
                    }
                }
            }
        }
    }


    /**
     * For a collection primary toggle, lottieType picks the asset, and a null or unknown type
     * falls back to the dark asset; for any other type the view keeps whatever animation the
     * caller set. With a holder, the view is shown only when primaryToggle is non-null. Progress
     * then snaps to the end (index 2) if the toggle is selected, or to the start (index 0) if not,
     * so a rebind shows the final frame without playing. A null holder just hides the view.
     */
    fun bindLottieAnimation(animationView: ZLottieAnimationView?, selectableIndexHolder: SelectableIndexHolder?) {
        when (selectableIndexHolder?.primaryToggle?.toggleType) {
            "collection" -> {
                when (selectableIndexHolder?.primaryToggle?.lottieType) {
                    "white_outline" -> {
                        animationView?.setAnimation("collection_lottie.json")
                    }
                    "black_outline" -> {
                        animationView?.setAnimation("collection_lottie_black_outline.json")
                    }
                    "red_outline" -> {
                        animationView?.setAnimation("collection_lottie_red_outline.json")
                    }
                    "grey_outline" -> {
                        animationView?.setAnimation("collection_lottie_grey_outline.json")
                    }
                    else -> {
                        animationView?.setAnimation("collection_lottie_dark.json")
                    }
                }
            }
            else -> {}
        }
        if (selectableIndexHolder != null) {
            // Keeps selectedIndex in step with the animation: 3 while it runs, 2 when it ends and
            // 0 when it is cancelled. The listener captures this holder, so replacing it on rebind
            // stops a recycled view from updating a holder it no longer shows.
            replaceAnimatorListener(animationView, object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    selectableIndexHolder.selectedIndex = 3
                }

                override fun onAnimationEnd(animator: Animator) {
                    selectableIndexHolder.selectedIndex = 2
                }

                override fun onAnimationCancel(animator: Animator) {
                    selectableIndexHolder.selectedIndex = 0
                }

                override fun onAnimationRepeat(animator: Animator) {}
            })

            animationView?.prepareAnimation()
            animationView?.visibility = if(selectableIndexHolder.primaryToggle != null) View.VISIBLE else View.GONE
            if(selectableIndexHolder.primaryToggle?.isSelected == true) {
                animationView?.progress = 1.0f
                selectableIndexHolder.selectedIndex = 2
            } else {
                animationView?.progress = 0f
                selectableIndexHolder.selectedIndex = 0
            }
        } else {
            animationView?.visibility = View.GONE
        }
    }

    /**
     * Runs only while the item is still unselected, a lottie view exists and animationData is set,
     * that is, on a tap that is about to select. In that case the view is made visible and the
     * animation plays. In every other case the view is handed to the shared provider's attachView,
     * if a provider is set.
     */
    private fun playBookmarkAnimation(view: View, animationView: ZLottieAnimationView?, toggleButtonData: ToggleButtonData) {
        if (!toggleButtonData.isSelected && animationView != null && toggleButtonData.animationData != null) {
            animationView.visibility = View.VISIBLE
            // The one matched url plays the bundled raw resource; any other non-null url is loaded
            // remotely, and a null url keeps the animation already set before playing.
            when (toggleButtonData.animationData?.url) {
                // the bundled bookmark animation is used instead of loading this url
                "https://assets.example/animations/bookmark.json" -> {
                    animationView.setAnimation(R.raw.bookmark)
                }
                else -> {
                    toggleButtonData.animationData?.url?.let { url ->
                        animationView.setAnimationFromUrl(url)
                    }
                }
            }
            animationView.playAnimation()
        } else {
            SharedAppState.uiInitProvider?.attachView(view)
        }
    }

    /**
     * Binds [toggleButtonData] to [button] with [interaction] (as [bindToggleButton]);
     * [textColorSelected] / [textColorDeselected], when given, colour the selected / unselected
     * icon. [showTextWithIcon] is accepted for the story pages, whose buttons bind their text as
     * bindToggleButton does.
     */
    @JvmStatic
    fun setupToggleButton(
        button: ZButton?,
        toggleButtonData: ToggleButtonData?,
        interaction: SnippetInteraction?,
        textColorSelected: Int? = null,
        textColorDeselected: Int? = null,
        showTextWithIcon: Boolean = false,
    ) = bindToggleButton(
        button,
        toggleButtonData,
        interaction,
        selectedBgColor = textColorSelected,
        unselectedBgColor = textColorDeselected,
    )

    /**
     * [bindToggleButton] in its full form, for callers that give no source id (null binds as "").
     */
    @JvmStatic
    fun setupToggleButton(
        button: ZButton?,
        toggleButtonData: ToggleButtonData?,
        interaction: SnippetInteraction?,
        sourceId: String?,
        animationView: ZLottieAnimationView?,
        textView: View?,
        selectedBgColor: Int?,
        unselectedBgColor: Int?,
        isLargeButton: Boolean?,
        selectableIndexHolder: SelectableIndexHolder?,
        leftIcon: StaticIconView?,
    ) = bindToggleButton(
        button, toggleButtonData, interaction, sourceId ?: "", animationView, textView,
        selectedBgColor, unselectedBgColor, isLargeButton, selectableIndexHolder, leftIcon,
    )

    /**
     * Calls applyButtonState with shouldApplyText false, so the icon-drawable path is used. No
     * toggle data or left icon is passed, so the updateIcon call that follows has no view and does
     * nothing.
     */
    fun applyButtonStateOrDefault(
        button: ZButton?,
        isSelected: Boolean,
        toggleType: String,
        selectedBgColor: Int? = null,
        unselectedBgColor: Int? = null,
        lottieAnimationView: ZLottieAnimationView? = null,
        selectableIndexHolder: SelectableIndexHolder? = null
    ) {
        applyButtonState(button, isSelected, toggleType,false,selectedBgColor, unselectedBgColor, lottieAnimationView, selectableIndexHolder)
    }

    /**
     * bookmark and dish_bookmark use heart icons and collection uses bookmark icons, filled when
     * selected and line when not. The button colour is the given colour for the current state, or
     * red 500 when that colour is null, and the compound drawable padding is set to zero. Other
     * types, or a null button, change nothing.
     */
    private fun setIconWithColor(toggleType: String, button: ZButton?, isSelected: Boolean, selectedColor: Int?, unselectedColor: Int? ) {
        button?.let {
            when(toggleType) {
                "bookmark", "dish_bookmark", "collection" -> {
                    DrawableWidgets.DrawableHelper.setIconDrawable(it,it,when (toggleType) {
                        "bookmark", "dish_bookmark" -> {
                            if (isSelected)
                                it.context.getString(R.string.icon_font_heart)
                            else
                                it.context.getString(R.string.icon_font_heart_line_thick)
                        }
                        "collection" -> {
                            if (isSelected)
                                it.context.getString(R.string.icon_font_bookmark_fill)
                            else
                                it.context.getString(R.string.icon_font_bookmark_line)
                        }
                        else -> {""}
                    })
                    if (isSelected) {
                          selectedColor?.let {button.setButtonColor(selectedColor)} ?: button.setButtonColor(ContextCompat.getColor(button.context, R.color.sushi_red_500))
                    }  else {
                          unselectedColor?.let {button.setButtonColor(unselectedColor)} ?: button.setButtonColor(ContextCompat.getColor(button.context, R.color.sushi_red_500))
                    }
                    button.compoundDrawablePadding = ViewUtils.resolveDimension(R.dimen.dimen_0, button.context)
                }
                else -> {return}
            }
        }

    }

    /**
     * Replaces the button's whole text with just the icon glyph in red 500 at the button's current
     * text size. The text part is empty, so any label is dropped. Other types, or a null button,
     * change nothing.
     */
    private fun setIconText(toggleType: String, button: ZButton?, isSelected: Boolean) {
        button?.let {
            when(toggleType) {
                "bookmark", "dish_bookmark" -> {
                    it.text = ViewUtils.createTextWithIcons(
                            it.context,
                            "",
                            ContextCompat.getColor(button.context, R.color.sushi_red_500),
                            button.context.getString(if (isSelected) R.string.icon_font_heart else R.string.icon_font_heart_line_thick),
                            "",
                            it.textSize,
                            false, null, null, false
                    )
                }
                "collection" -> {
                    it.text = ViewUtils.createTextWithIcons(
                            it.context,
                            "",
                            ContextCompat.getColor(button.context, R.color.sushi_red_500),
                            button.context.getString(if (isSelected) R.string.icon_font_bookmark_fill else R.string.icon_font_bookmark_line),
                            "",
                            it.textSize,
                            false, null, null, false
                    )
                }
                else -> {return}
            }
        }

    }

    /**
     * Clears text and icons on the data while setButtonData runs, then restores them, so that call
     * applies only the remaining fields. The visible text is then built once here with the icons.
     * Text colour comes from the data colour or the default, and the size is fixed at
     * sushi_textsize_500. defaultPrefixIcon takes precedence over the data's prefix icon, and
     * buttonData ends with the same text and icons it started with.
     */
    fun applyButtonData(
        view: ZButton,
        buttonData: ButtonData,
        defaultPrefixIcon: String? = null,
        customMargins: FloatArray? = null
    ) {
        val iconColor = ViewUtils.resolveColor(view.context, buttonData.color) ?: ViewUtils.getDefaultColor(view.context)
        val text = buttonData.text
        val prefixData = buttonData.prefixIcon
        val suffixData = buttonData.suffixIcon
        buttonData.text = null
        buttonData.prefixIcon = null
        buttonData.suffixIcon = null
        view.setButtonData(buttonData)
        buttonData.text = text
        buttonData.prefixIcon = prefixData
        buttonData.suffixIcon = suffixData
        view.visibility = View.VISIBLE
        view.text = ViewUtils.createTextWithIcons(
            context = view.context,
            text = text,
            textColor = iconColor,
            endIcon = suffixData?.trimmedCode,
            startIcon = defaultPrefixIcon ?: prefixData?.trimmedCode,
            textSize = ViewUtils.resolveDimension(
                R.dimen.sushi_textsize_500,
                view.context
            ).toFloat(),
            addSpace = true, iconColors = null, iconDimens = null, alignIconsToText = false
        )
    }

    /**
     * Shows any non-null view, even for toggle types it does not bind. Only bookmark,
     * dish_bookmark and collection get an icon, taken from selectedState or unselectedState by
     * isSelected. With delayTimer true, the posted second bind reads isSelected again when it
     * runs, so a change made in between is picked up.
     */
    private fun updateIcon(view: StaticIconView?,
                           toggleButtonData: ToggleButtonData?,
                           delayTimer: Boolean?
    ) {
        view?.let {
            it.visibility = View.VISIBLE
            if (toggleButtonData?.toggleType != null && toggleButtonData != null) {
                when (toggleButtonData.toggleType) {
                    "bookmark", "dish_bookmark", "collection" -> {
                        if (toggleButtonData.isSelected) {
                            StaticViewBinder.bindIcon(it, toggleButtonData.selectedState?.icon)
                        } else {
                            StaticViewBinder.bindIcon(it, toggleButtonData.unselectedState?.icon)
                        }
                        it.post {
                            if (delayTimer == true) {
                                StaticViewBinder.bindIcon(
                                    it,
                                    if (toggleButtonData.isSelected) toggleButtonData.selectedState?.icon
                                    else toggleButtonData.unselectedState?.icon
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

}
