/*
 * Routes each value that this ChangeObserver receives to the object held in payload, using the
 * integer type fixed at construction to choose the branch. Each branch casts payload and value to
 * the types it expects, so a mismatched pair throws a ClassCastException on the first change. Some
 * branches update views and adapters directly, and the others pass both objects on to a handler
 * named on the receiving class. The referral and read-receipt branches act on a load state carried
 * inside the value, and the upload branch updates a file record before moving its queue on.
 */
package com.zeus.domain

import android.view.View
import com.application.services.partner.R
import com.zeus.data.interfaces.StreamItem
import com.zomato.android.zcommons.baseClasses.PageLoadType
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.IntegerMatchTouchListener
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatMediaFile as FileUploadItem
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadStatus as UploadStatus
import com.zomato.chatsdk.chatuikit.data.OwnerData2
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.helpers.formatDateLabel
import com.zomato.chatsdk.chatuikit.helpers.formatTime
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.viewmodels.ChatDynamicFormHelper as FileUploadViewModel
import com.zomato.commons.events.AppEvent
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.LoadingStateAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.HeaderData
import payments.zomato.paymentkit.banksv2.BankObjectWrapper
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsAdapter
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retry.recyclerview.RetryAdapter
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationViewModel
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

// Observer shared by several screens; [type] selects which one handles the change.
class LiveDataObserver(
    private val payload: Any,
    private val type: Int
) : ChangeObserver<Any?> {

    /**
     * Casts to generic types such as List<StreamItem> only check the raw type at runtime, so a
     * list of other elements passes here and fails later where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A cast used as a statement smart-casts payload for the rest of the branch; the
                // same holds for value on the next line.
                payload as EventStore
                value as List<StreamItem>
                payload.updateEvents(value)
            }
            1 -> {
                BaseActivity.onPageEvent(payload as BaseActivity, value as AppEvent?)
            }
            2 -> {
                payload as GenericListingFragment
                // A null header is passed on to setupToolbar unchanged.
                value as HeaderData?
                payload.setupToolbar(value)
            }
            3 -> {
                payload as ReferralScratchCardFragment
                value as Resource<*>
                // Status ordinal 0 carries the list, 1 marks an error, 2 a load in progress
                when (value.status.ordinal) {
                    0 -> {
                        // A success that carries a null list is ignored entirely: the overlay, the
                        // loading state and the items stay as they were.
                        val callback = value.data as List<SnippetItem>?
                        if (callback != null) {
                            // The overlay is reset to type 0 whenever a non-null list arrives,
                            // before the page load type is checked.
                            payload.referralFragmentNitroOverlay.overlayType = 0
                            payload.adapter?.let {
                                LoadingStateAdapter.setState(it, LoadingStateAdapter.LoadState.FINISHED)
                            }
                            // LOAD_MORE appends the page and NORMAL replaces the list; for any
                            // other value, or a null viewModel, nothing is added, although the
                            // overlay and loading state have already been updated.
                            when (payload.viewModel?.activeCallback) {
                                PageLoadType.LOAD_MORE -> {
                                    payload.adapter?.let {
                                        // Inserting at items.size appends: with 10 items present,
                                        // the new ones take positions 10 onward.
                                        it.addAllItemsAt(it.items.size, callback)
                                    }
                                }
                                PageLoadType.NORMAL -> {
                                    payload.adapter?.submitItems(callback, true)
                                    // indexOfFirst gives -1 when the list has no sticky snippet;
                                    // for [A, sticky, B] it gives 1.
                                    payload.stickySnippetPosition?.setValue(
                                        callback.indexOfFirst { it is StickySnippetType1Data }
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                    1 -> {
                        // On error, a load-more page only marks the adapter's loading state as
                        // ERROR and keeps the earlier items; a normal load adjusts the overlay
                        // instead.
                        when (payload.viewModel?.activeCallback) {
                            PageLoadType.LOAD_MORE -> {
                                payload.adapter?.let {
                                    LoadingStateAdapter.setState(it, LoadingStateAdapter.LoadState.ERROR)
                                }
                            }
                            PageLoadType.NORMAL -> {
                                payload.referralFragmentNitroOverlay.apply {
                                    // The overlay's data is changed and then passed back through
                                    // setItem so the change is applied; nothing happens when the
                                    // overlay has no data.
                                    val i1 = data
                                    if (i1 != null) {
                                        // overlayType 1 (the overlay's no-content state) is the
                                        // data's bottomOffset.
                                        i1.bottomOffset = 1
                                        setItem(i1)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                    2 -> {
                        when (payload.viewModel?.activeCallback) {
                            PageLoadType.LOAD_MORE -> {
                                payload.adapter?.let {
                                    LoadingStateAdapter.setState(it, LoadingStateAdapter.LoadState.STARTED)
                                }
                            }
                            PageLoadType.NORMAL -> {
                                // A normal load empties the list and switches the overlay to type
                                // 3 before any data arrives, while a load-more only marks the
                                // adapter's loading state as started.
                                payload.adapter?.clearItems()
                                payload.referralFragmentNitroOverlay.overlayType = 3
                            }
                            else -> {}
                        }
                    }
                }
            }
            4 -> {
                payload as AudioInputBottomSheetChatSDKFragment
                // A null value matches none of the listed cases and so falls to the play icon.
                value as Int?
                when (value) {
                    // 1, -2 and 99 select the pause, download and square icons; only 99 hides the
                    // play button and shows the stop button and icon, and every other value shows
                    // the play icon.
                    1 -> {
                        payload.playButton?.text =
                            ResourceUtils.getString(
                                R.string.icon_font_mer_pause
                            )
                        payload.playButton?.visibility = View.VISIBLE
                        payload.stopButton?.visibility = View.GONE
                        payload.stopIcon?.visibility = View.GONE
                    }
                    -2 -> {
                        payload.playButton?.text =
                            ResourceUtils.getString(R.string.icon_font_download)
                        payload.playButton?.visibility = View.VISIBLE
                        payload.stopButton?.visibility = View.GONE
                        payload.stopIcon?.visibility = View.GONE
                    }
                    99 -> {
                        payload.playButton?.text =
                            ResourceUtils.getString(R.string.icon_font_square_box)
                        payload.playButton?.visibility = View.GONE
                        payload.stopButton?.visibility = View.VISIBLE
                        payload.stopIcon?.visibility = View.VISIBLE
                    }
                    else -> {
                        payload.playButton?.text =
                            ResourceUtils.getString(R.string.icon_font_play)
                        payload.playButton?.visibility = View.VISIBLE
                        payload.stopButton?.visibility = View.GONE
                        payload.stopIcon?.visibility = View.GONE
                    }
                }
                // A new listener is built from the latest value on each change, replacing the one
                // set before.
                payload.seekBar?.setOnTouchListener(IntegerMatchTouchListener(value))
            }
            5 -> {
                payload as ReadReceiptsFragment
                value as Pair<*, *>
                // value.first is the message id that the response belongs to, checked against the
                // fragment's messageId before the list is replaced.
                val result = value.second as ChatCoreBaseResponse<*>
                // Loading shows the progress bar, success carries data, an error only hides the bar
                // and dismiss closes the sheet.
                when (result.status) {
                    ResponseStatus.LOADING -> {
                        payload.readProgressBar?.visibility = View.VISIBLE
                    }
                    ResponseStatus.SUCCESS -> {
                        val response = result.data as ReadReceiptsResponse?
                        if (response != null && response.success == true) {
                            var tempList: ArrayList<ParticipantInfoItemData>? = null
                            // tempList stays null when the viewModel or its repo is null, which
                            // blocks the adapter update below even for a matching message.
                            if (payload.viewModel?.repo != null) {
                                val readEvents = (result.data as ReadReceiptsResponse?)?.events?.readEvents
                                val list = ArrayList<ParticipantInfoItemData>()
                                tempList = list
                                if (readEvents != null) {
                                    for (event in readEvents) {
                                        val zUserId = event.userId
                                        val chatUserType = event.clientId
                                        val name = event.userName
                                        val image = event.photoUrl
                                        val timeStamp = event.timestamp
                                        // An event missing any of the five fields is skipped
                                        // without notice.
                                        if (zUserId != null && chatUserType != null && name != null && image != null && timeStamp != null) {
                                            val time = timeStamp.toLong()
                                            val userType = chatUserType.toInt()
                                            // The entry is placed on the SENDER side when
                                            // MediaUtils2.isOwnMessage accepts the user type and
                                            // id, and on the RECEIVER side otherwise.
                                            val user = OwnerData2(
                                                if (MediaUtils2.isOwnMessage(
                                                        userType,
                                                        zUserId
                                                    )
                                                ) ChatSide.SENDER else ChatSide.RECEIVER,
                                                userType,
                                                zUserId,
                                                ownerName = TextData2(
                                                    name,
                                                ),
                                                ownerPicture = ImageData2(
                                                    image,
                                                )
                                            )
                                            list.add(
                                                ParticipantInfoItemData(
                                                    user,
                                                    TextData2(
                                                        "${time.formatDateLabel()} \u2022 ${time.formatTime()}"
                                                    ),
                                                    null,
                                                    null
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            // Responses for a message other than the one shown are ignored;
                            // clearing first makes items.size 0, so the append below replaces the
                            // list.
                            if (value.first == payload.messageId && tempList != null) {
                                payload.adapter.clearItems()
                                payload.adapter.addAllItemsAt(payload.adapter.items.size, tempList)
                            }
                        }
                        payload.readProgressBar?.visibility = View.GONE
                    }
                    ResponseStatus.ERROR -> {
                        payload.readProgressBar?.visibility = View.GONE
                    }
                    ResponseStatus.DISMISS -> {
                        // Dismiss only notifies the listener and leaves the progress bar as it is.
                        payload.listener?.onDismiss()
                    }
                    else -> {}
                }
            }
            6 -> {
                payload as FileUploadViewModel
                value as Pair<*, *>
                // The pair carries the id of the form field and the file record that changed.
                val fieldId = value.first as String
                val file = value.second as FileUploadItem
                // Only an item already listed under the same fileId is updated; an unknown fileId
                // leaves the records as they are, but the refresh and queue steps below still run.
                payload.findFileField(fieldId)?.uploadedItems?.find {
                    it.fileId == file.fileId
                }?.let {
                    it.status = file.status
                    it.mediaSource = file.mediaSource
                    it.uriString = file.uriString
                }
                payload.refreshFilesStatusInUi(fieldId)
                // Called on every change, whatever the file's status.
                payload.interaction.onQueueEmpty()
                // Updates that still report UPLOADING do not start the next upload.
                if (file.status != UploadStatus.UPLOADING)
                    payload.processNextUpload()
            }
            7 -> {
                BankOptionsActivity.onBankObjectChanged(payload as BankOptionsActivity, value as BankObjectWrapper?)
            }
            8 -> {
                // Here payload is an adapter, while the handler is named on
                // PaymentOptionsActivity; the retry branch below pairs RetryAdapter with
                // RetryFragment in the same way.
                PaymentOptionsActivity.submitAdapterList(payload as PaymentOptionsAdapter, value as List<*>?)
            }
            9 -> {
                PaymentOptionsActivity.onToastMessage(payload as PaymentOptionsActivity, value as String?)
            }
            10 -> {
                RetryFragment.submitCuratedList(payload as RetryAdapter, value as List<*>?)
            }
            11 -> {
                CardTokenisationFragment.showToast(payload as CardTokenisationFragment, value as String?)
            }
            12 -> {
                TokenisationOptInBottomSheetFragment.observeSecureMyCard(
                    payload as TokenisationOptInBottomSheetFragment,
                    value as CardTokenisationViewModel.SecureMyCardViewData?
                )
            }
            13 -> {
                TopUpWalletActivity.onPaymentMethodRequested(payload as TopUpWalletActivity, value as Boolean?)
            }
            else -> {
                // Any type outside 0 to 13 lands here, so the payload must then be a
                // BankTransferVerificationActivity.
                BankTransferVerificationActivity.forwardInstructionVisibilityObserver(
                    payload as BankTransferVerificationActivity,
                    value as Boolean?
                )
            }
        }
    }
}
