/*
 * Routes each change notification to one of many screen, view-model, view-holder or adapter
 * targets, and the integer observerType fixed at construction picks the handling. The target is
 * cast to the class that observerType expects, so a mismatched pair throws ClassCastException on
 * the first payload. Most types pass the payload straight to one method on the target. Types 1 to
 * 4 act on it here: they lay out bottom-sheet buttons, build a referral scratch-card header, react
 * to chat connection events, or toggle a see-all button. The only state kept between calls is the
 * view lifecycle owner that type 2 uses so it observes state once per view.
 */
package com.zomato.android.zcommons.genericForm

import android.content.Context
import android.net.ConnectivityManager
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.application.services.partner.R
import com.elsavo.app.v2.productdetails.ClickActionListener
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.zeus.data.dataStreams.ChangeDispatcher
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardObserver
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ChangeObserver
import com.zomato.lifecycle.observeChanges
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLinearWeight
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleViewHolder
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.databinding.PaymentsActivityTopUpWalletBinding
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleAdapter
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity

/**
 * target and observerType must match: observerType chooses both the cast and the action. Any value
 * outside 0 to 14 falls into the else branch, which treats target as a UPI verification activity.
 */
class GenericFormChangeObserver(val target: Any, val observerType: Int) : ChangeObserver<Any?> {
    /**
     * Holds the viewLifecycleOwner for which the scratch-card fragment's stateLiveData was last
     * observed. It is read and written only in type 2 and compared by identity, so a recreated
     * fragment view, which has a new owner, is registered again.
     */
    private var stateObservedOwner: Any? = null

    /**
     * The payload type also depends on observerType, and each branch casts it. A null payload is
     * accepted only where the cast is to a nullable type.
     */
    override fun onChanged(payload: Any?) {
        when (observerType) {
            // Type 0 ignores the payload, so any emission at all closes the form activity.
            0 -> {
                val activity = target as BaseGenericFormActivity
                activity.finish()
            }
            1 -> {
                val buttons = payload as GenericBottomSheetData.HorizontalBottomButtons?
                val `this`: GenericFormBottomSheet = target as GenericFormBottomSheet
                // The button row is shown only when both button data are present. A null payload
                // or one missing side hides the whole row.
                if ((buttons?.leftButtonData == null || buttons.rightButtonData == null)) {
                    `this`.horizontalButtonsContainer.visibility = View.GONE
                } else {
                    `this`.horizontalButtonsContainer.visibility = View.VISIBLE
                    if (buttons.leftButtonData != null) {
                        // The weights split the row: with proportionateWidth 0.3 the left button
                        // gets 0.7 and the right gets 0.3. A null proportion gives the left button
                        // weight 1.
                        `this`.leftBottomButton.setLinearWeight(1 - (buttons.proportionateWidth ?: 0f))
                    }
                    if (buttons.rightButtonData != null) {
                        `this`.rightBottomButton.setLinearWeight(buttons.proportionateWidth)
                    }
                    // The height is recomputed only when the row becomes visible; hiding the row
                    // does not call it.
                    `this`.updateLayoutHeight()
                }
            }
            2 -> {
                // A null payload leaves the fragment unchanged.
                val data = payload as ReferralScratchCardData?
                val `this`: ReferralScratchCardFragment = target as ReferralScratchCardFragment
                `this`.apply {
                    if (data != null) {
                        val headerData = data.headerData
                        // The header image URL must be non-null and non-blank. Otherwise the
                        // collapsible background image is tried next, and if neither is usable the
                        // header is hidden.
                        if (headerData?.imageData?.url != null && data.headerData?.imageData?.url.isNullOrBlank().not()) {
                            // The page-type branch below overwrites this title, so the restaurant
                            // name always ends with the style chosen there.
                            restaurantName.setTextData(TextData3.fromTextModel(16, headerData?.titleData))
                            loadHeaderImage(data.headerData?.imageData)
                            cardTitle.setTextData(TextData3.fromTextModel(39, data.headerData?.titleData))
                            subtitle.setTextData(TextData3.fromTextModel(13, data.headerData?.subtitleData))
                            headerParent.visibility = View.VISIBLE
                            showHeaderContent()
                        } else if (data.collapsibleBgImage?.url != null && data.collapsibleBgImage?.url.isNullOrBlank().not()) {
                            headerParent.visibility = View.VISIBLE
                            showHeaderContent()
                            loadHeaderImage(data.collapsibleBgImage)
                        } else {
                            hideHeaderContent()
                            headerParent.visibility = View.GONE
                        }
                        // NU_REWARDS pages also centre the name and add size24 top padding. Other
                        // pages only restyle the text.
                        if (pageType == ReferralScratchCardActivity.PageType.NU_REWARDS) {
                            restaurantName.setTextData(TextData3.fromTextModel(12, headerData?.titleData))
                            restaurantName.gravity = Gravity.CENTER_HORIZONTAL
                            restaurantName.setPaddingDimens(R.dimen.sushi_spacing_femto, R.dimen.size24, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
                        } else {
                            restaurantName.setTextData(TextData3.fromTextModel(35, headerData?.titleData))
                        }
                        // Only the first result whose snippet is a StickySnippetType1Data feeds
                        // the sticky band.
                        data.results?.find { it.snippetData is StickySnippetType1Data }?.let {
                            val snippet = it.snippetData as? StickySnippetType1Data
                            if (snippet == null) {
                                return@let
                            }
                            stickyStub?.apply {
                                // An already inflated stub has no parent any more
                                if (parent == null) {
                                    // This exits the whole sticky-snippet block, so the
                                    // stickyHeader lookup below is skipped too. A later payload
                                    // therefore leaves the band and header as the first one set
                                    // them.
                                    return@let
                                }
                                // The layout resource must be set before inflate(). The band gets
                                // a small elevation and a rounded background in the primary
                                // background colour.
                                layoutResource = R.layout.nu_rewards_sticky_header_band
                                val rootView = inflate()
                                rootView?.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
                                val bgColor = context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY)
                                // rootView!! throws if inflate() returned null.
                                ViewUtils2.setRoundedRectBackground(ResourceUtils.getDimension(R.dimen.sushi_spacing_femto), bgColor, rootView!!)
                                snippet.container1?.let { container1 ->
                                    rootView.findViewById<ZTextView?>(R.id.title)?.apply {
                                        setTextData(TextData3.fromTextModel(23, container1.title))
                                    }
                                    rootView.findViewById<ZTextView?>(R.id.subtitle)?.apply {
                                        setTextData(TextData3.fromTextModel(45, container1.subtitle))
                                    }
                                    rootView.findViewById<ZCircularImageView>(R.id.image)?.apply {
                                        setImageData(container1.imageData, null)
                                    }
                                }
                                // The separator and second column are changed only when container2
                                // exists; otherwise they keep the values from the layout.
                                snippet.container2?.let { container2 ->
                                    rootView.findViewById<View?>(R.id.separator)?.apply {
                                        visibility = View.VISIBLE
                                    }
                                    rootView.findViewById<ZTextView?>(R.id.title2)?.apply {
                                        setTextData(TextData3.fromTextModel(23, container2.title))
                                    }
                                    rootView.findViewById<ZTextView?>(R.id.subtitle2)?.apply {
                                        setTextData(TextData3.fromTextModel(45, container2.subtitle))
                                    }
                                    rootView.findViewById<ZCircularImageView>(R.id.image2)?.apply {
                                        setImageData(container2.imageData, null)
                                    }
                                }
                            }
                            // This also runs when stickyStub is null, so the fragment's own sticky
                            // header is hidden whenever a sticky snippet is present and no
                            // already-inflated stub caused the early exit.
                            stickyHeader = view?.findViewById(R.id.stickyHeader)
                            stickyHeader?.visibility = View.GONE

                        }
                        // let runs even when headerData is null, which is why every colour and
                        // icon lookup below uses safe calls.
                        data.headerData.let { headerData ->
                            context?.resolveColorData(headerData?.bgColor)?.let { colorInt ->
                                backgroundColor = colorInt
                                toolbarRestaurant.setBackgroundColor(backgroundColor)
                                toolbarBackground?.setBackgroundColor(backgroundColor)
                                // Setting systemUiVisibility to 0 clears every system UI flag
                                // before the status bar takes the header colour.
                                activity?.window?.decorView?.systemUiVisibility = 0

                                activity?.window?.statusBarColor = backgroundColor
                            }
                            context?.resolveColorData(headerData?.textColor)?.let { colorInt ->
                                toolbarArrowBack.setTextColor(colorInt)
                                restaurantName.setTextColor(colorInt)
                            }
                            // Only the first entry of iconList is shown.
                            val rightIconData = headerData?.iconList?.getOrNull(0)
                            if (rightIconData != null) {
                                rightIcon?.setIconData(rightIconData)
                                rightIcon?.setOnClickListener(WidgetClickDispatcher(15, this@apply, rightIconData))
                                // Cloning copies the current constraints, so only restaurantName's
                                // end edge changes: it now stops at the right icon's start.
                                constraintLayout.apply {
                                    val set = ConstraintSet()
                                    set.clone(this)
                                    set.clear(R.id.restaurantName, ConstraintSet.END)
                                    set.connect(R.id.restaurantName, ConstraintSet.END, R.id.rightIcon, ConstraintSet.START)
                                    set.applyTo(this)
                                }
                            } else if (pageType == ReferralScratchCardActivity.PageType.NU_REWARDS) {
                                constraintLayout.apply {
                                    val set = ConstraintSet()
                                    set.clone(this)
                                    set.clear(R.id.restaurantName, ConstraintSet.START)
                                    set.connect(R.id.restaurantName, ConstraintSet.START, R.id.toolbar_container, ConstraintSet.START)
                                    set.applyTo(this)
                                }
                            }
                        }
                        val buttonData = data.bottomButtonData
                        bottomButton?.apply {
                            updateVisibility(buttonData, R.dimen.dimen_0)
                            buttonData?.clickAction?.let { action ->
                                setOnClickListener(ClickActionListener(6, `this`, buttonData, action))
                            }
                        }
                        // This is also true when bottomButton is null, so the content takes the
                        // full height whenever no bottom button is visible.
                        if (bottomButton?.visibility != View.VISIBLE) {
                            contentLayout?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        // stateLiveData is observed once per view lifecycle, so repeated payloads
                        // do not stack observers.
                        if (this@GenericFormChangeObserver.stateObservedOwner !== viewLifecycleOwner) {
                            stateLiveData?.observeChanges(viewLifecycleOwner, ChangeDispatcher(22, ReferralScratchCardObserver(this@apply)))
                            // The owner is recorded even when stateLiveData is null, so no further
                            // attempt is made for this view.
                            this@GenericFormChangeObserver.stateObservedOwner = viewLifecycleOwner
                        }
                        // The full-screen colour is applied to both the overlay and the list.
                        context?.resolveColorData(data.fullScreenBgColor)?.let { colorInt ->
                            backgroundOverlay?.setBackgroundColor(colorInt)
                            contentRecyclerView.setBackgroundColor(colorInt)
                        }
                    }
                }
            }
            3 -> {
                val event = payload as CommonsEvent
                val viewModel: ChatMainViewModel = target as ChatMainViewModel
                viewModel.apply {
                    when (event.payload) {
                        is ZMqttEvent.ConnectionChanged -> {
                            // A connection change resets the failure counter and publishes
                            // presence.
                            pollCount = 0
                            ChatCoreManager.publishPresence(true)
                        }
                        is ZMqttEvent.ConnectFailure -> {
                            // Each failure increments pollCount. With pollRetryCount 3, failures 1
                            // to 3 only count, and the fourth and every later failure start
                            // reconnection until a ConnectionChanged resets the counter.
                            pollCount++
                            if (pollCount > ChatSdkConfig.pollRetryCount) {
                                startMqttReconnection()
                            }
                        }
                        is ZMqttEvent.ConnectionState -> {
                            (event.payload as? ZMqttEvent.ConnectionState)?.run {
                                if (isConnected) {
                                    // Presence is published only for connected states, passing the
                                    // clean-session flag.
                                    ChatCoreManager.publishPresence(isCleanSession)
                                }
                            }
                        }
                        is ZMqttEvent.Message2 -> {
                            // On Message2 the view model is marked disconnected. When it is
                            // loading, disconnection handling runs unless the connectivity check
                            // below returns first; when it is not loading, reconnection starts at
                            // once.
                            isConnected = false
                            if (isLoading) {
                                if (ChatSdkConfig.isTypingIndicatorEnabled && !isDisconnectHandled) {
                                    // postValue lets this run off the main thread, and the refresh
                                    // flag is raised only with typing indicators on and the
                                    // disconnect not yet handled.
                                    isRefreshing.postValue(true)
                                }
                                try {
                                    with(ChatSdkInitializer.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager) {
                                        if (this?.activeNetworkInfo?.isConnected == true && ChatSdkConfig.isTypingIndicatorEnabled) {
                                            // This returns from onChanged itself. It skips
                                            // onMessagingDisconnected while the device reports a
                                            // connected active network and typing indicators are
                                            // enabled.
                                            return
                                        }
                                    }
                                } catch (ex: Exception) {
                                    // A failure while reading connectivity is logged, and
                                    // disconnection handling then still runs.
                                    ChatEventTracker.logException(ex, true)
                                }
                                onMessagingDisconnected()
                            } else {
                                startMqttReconnection()
                            }
                        }

                    }
                }
            }
            4 -> {
                val show = payload as Boolean?
                val `this`: TitleViewHolder = target as TitleViewHolder
                `this`.apply {
                    // The transition must begin before the visibility change so that the change
                    // animates on the next layout pass.
                    TransitionManager.beginDelayedTransition(root, transition)
                    // The button is visible when show is false and gone when it is true. A null
                    // payload throws at the !! operator.
                    seeAllButton.visibility = (if (!show!!) View.VISIBLE else View.GONE)
                }
            }
            // Types 5 to 14 and the else branch cast the payload and hand it to one target method.
            // A payload of another type throws ClassCastException, and the non-nullable casts
            // reject null.
            5 -> {
                (target as ADCBTouchPointsActivity).onTouchPointsResult(payload as String)
            }
            6 ->{
                (target as PaymentOptionsActivity).onHeaderUpdated(payload as Header)
            }
            7 -> {
                (target as PaymentOptionsBottomSheet).applyTopContainer(payload as PaymentsNavigationHeaderData)
            }
            // The cast checks only that the payload is a List, because element types are erased at
            // runtime.
            8 -> {
                (target as MultipleEligibleAdapter).submitList(payload as List<Nothing>)
            }
            9 -> {
                (target as NoneEligibleAdapter).submitList(payload as List<Nothing>)
            }
            10 -> {
                (target as NoneEligibleFragment).handlePaymentOptionResult(payload as PaymentOptionsUtils.ResultData)
            }
            11 -> {
                (target as CardTokenisationFragment).showPopup(payload as Popup)
            }
            12 -> {
                // A null message is passed on unchanged.
                val message = payload as String?
                (target as TopUpWalletActivity).showToast(message)
            }
            13 -> {
                // A null validity disables the submit button.
                val isValid = payload as Boolean?
                (target as PaymentsActivityTopUpWalletBinding).submitButton.isEnabled = isValid ?: false
            }
            14->{
                (target as BankTransferVerificationFrag).forwardAccountExpiryObserver(payload as SpannableString)
            }
            else -> {
                (target as UPIVerificationActivity).onStatusChanged(payload as Int?)
            }
        }
    }
}
