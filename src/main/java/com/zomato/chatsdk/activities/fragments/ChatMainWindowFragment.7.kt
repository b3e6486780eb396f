package com.zomato.chatsdk.activities.fragments

import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormHelper
import com.zomato.chatsdk.activities.helpers.ChatFormInteraction
import com.zomato.chatsdk.baseClasses.BaseFragmentInteraction
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuItem
import com.zomato.chatsdk.chatcorekit.network.response.ChatStatusResponse
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadConfig
import com.zomato.chatsdk.chatcorekit.network.response.InputSheetData
import com.zomato.chatsdk.chatcorekit.network.response.MessageClientIdActionItemData
import com.zomato.chatsdk.chatcorekit.network.response.QuickPillsData
import com.zomato.chatsdk.chatcorekit.network.response.SnippetListActionData
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BubbleOwnerType
import com.zomato.chatsdk.chatuikit.data.QuickPillData
import com.zomato.chatsdk.chatuikit.helpers.MessageDeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.ScrollStyle
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils
import com.zomato.chatsdk.viewmodels.ChatMainWindowViewModel
import com.zomato.chatsdk.viewmodels.ChatViewModelInteraction
import com.zomato.mqtt.MqttConnectionCallback
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.util.ArrayList

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    BaseFragmentInteraction,
    MqttConnectionCallback,
    ChatBubbleViewHolder.Interaction,
    ChatFormInteraction,
    ChatViewModelInteraction {

    companion object

    var viewModel: ChatMainWindowViewModel? = null
    var listener: ChatWindowListener? = null
    var chatFormHelper: ChatFormHelper? = null
    var isEnabledFlag = false

    var baseInputSnippet: ChatInputSnippet? = null

    lateinit var chatWindow: ChatWindow
    lateinit var quickPills: QuickPillsSnippet

    var counterX = 0

    var botConfig: FileUploadConfig? = null

    fun launchFileUploadPicker(config: FileUploadConfig) {
        this.botConfig = config
        // minUploadCount feeds the per-pick limit and maxUploadCount the total limit; either one
        // defaults to 1 when missing, so a config with neither allows a single file.
        val maxFiles = config.minUploadCount ?: 1
        val limit = config.maxUploadCount ?: 1
        val isGallery = config.uploadMethod == "gallery"
        if (isGallery) {
            launchMultiMediaPicker(
                limit = maxFiles,
                totalLimit = limit,
                pillId = this.botConfig?.pillId,
                galleryType = MediaUtils.resolveGalleryType(
                    this.botConfig?.mediaTypes ?: ChatSdkConfig.libraryButton.mediaTypes
                ),
                recordingMaxDurationMs =
                    this.botConfig?.maxDuration ?: ChatSdkConfig.uploadTimeoutMs,
                recordingMinDurationMs =
                    this.botConfig?.minDuration ?: ChatSdkConfig.uploadRetryDelayMs
            )
        } else {
            launchMediaChooser(
                galleryMultiSelectLimit = limit,
                pillId = this.botConfig?.pillId,
                galleryType = MediaUtils.resolveGalleryType(
                    this.botConfig?.mediaTypes ?: ChatSdkConfig.cameraButton.mediaTypes
                ),
                recordingMaxDurationMs =
                    this.botConfig?.maxDuration ?: ChatSdkConfig.uploadTimeoutMs,
                recordingMinDurationMs =
                    this.botConfig?.minDuration ?: ChatSdkConfig.uploadRetryDelayMs
            )
        }
    }

    fun handleBottomSheetData(bottomSheetData: InputSheetData, sheetName: String) {
        if (sheetName == "input_selection_sheet") {
            // Every input_selection_sheet update collapses the form first, whether the sheet is
            // being shown or hidden.
            chatFormHelper?.isExpanded = false
            isEnabledFlag = bottomSheetData.status == "visible"
            if (isEnabledFlag) {
                // The same associated message arriving again while the sheet is already visible is
                // ignored, so onMessageRetry fires only once per message.
                if (viewModel?.pendingMessageId == bottomSheetData.associatedMessageId) {
                    return
                }
                viewModel?.pendingMessageId = bottomSheetData.associatedMessageId
                listener?.onMessageRetry(bottomSheetData)
            } else {
                // Clearing the pending id on hide lets a later show for the same message go
                // through the duplicate check again.
                viewModel?.pendingMessageId = null
                setChatFormVisibility(false)
            }
        } else {
            // Any sheet other than input_selection_sheet is passed on as a sent message, with no
            // visibility or pending-id bookkeeping.
            listener?.onMessageSent(bottomSheetData)
        }
    }

    fun updateRadioSelections(radioData: MessageClientIdActionItemData?) {
        updateSwitchParticipant(
            radioData?.clientId,
            radioData?.title,
            radioData?.subtitle
        )
        val sendingMessageId = viewModel?.sendingClientData?.clientId
        // Radio states are only touched while a message is being sent, but the participant update
        // above always runs.
        if (sendingMessageId != null) {
            val switchRadioButton3 = viewModel?.pendingMessage?.actionItem?.actionData
            val bottomSheetSnippetType =
                (switchRadioButton3 as? SnippetListActionData)
            val snippetsList = bottomSheetSnippetType?.snippets
            if (snippetsList != null) {
                // If no snippet matches the id, or the snippet is not a SnippetItemListResponse,
                // selection state is left unchanged.
                snippetsList.firstOrNull {
                    it.id == radioData?.snippetId
                }?.snippetData.let { baseSnippetData ->
                    (baseSnippetData as? SnippetItemListResponse)?.items?.let { itemsList ->
                        val radioButton3s = ArrayList<RadioButton3Data>()
                        itemsList.forEach {
                            if (it is RadioButton3Data) {
                                radioButton3s.add(it)
                            }
                        }
                        radioButton3s.forEach { item ->
                            item.clickAction?.actionData.let { clientData ->
                                (clientData as? MessageClientIdActionItemData)?.let {
                                    // Exactly one radio option ends up selected: the one whose
                                    // client id matches the message currently being sent. Every
                                    // other option is cleared.
                                    item.isSelected =
                                        it.clientId ==
                                                viewModel?.sendingClientData?.clientId
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRequestFailed() {
        // Each failed request adds one, and getRetryCount reports this running total. Nothing
        // shown here resets it.
        counterX++
    }

    fun updateQuickPills(isGone: QuickPillsData) {
        if (isGone.status == "hidden") {
            setQuickPillsVisible(false)
        } else {
            isGone
                .pills
                ?.mapNotNull {
                    val data = it.pillButton
                    val action = it.action
                    if (data != null && action != null) {
                        QuickPillData(
                            data,
                            action
                        )
                    } else {
                        null
                    }
                }
                ?.takeIf { it.isNotEmpty() }
                ?.let { quickPillsList ->
                    quickPills.configureDataPillsWithOffsetsAndAffinity(
                        quickPillsList,
                        isGone.maxLines,
                        isGone.expandPills
                    )
                    setQuickPillsVisible(true)
                } ?: setQuickPillsVisible(false)
        }
    }

    fun onResendFailedClicked(item: BaseBubbleData) {
        if (shouldDisplayItem(item)) {
            val messageId = item.messageId
            ChatTrackingHelper.trackEventWithDetails(
                "CLICKED_RESEND_FAILED_MESSAGES",
                messageId
            )
            if (item.ownerInfo.ownerType == BubbleOwnerType.ZIA_SENDER) {
                if (item.groupData?.isPrimary == true) {
                    dispatchMessage(item)
                } else {
                    // A failed non-primary message from ZIA_SENDER first re-sends every failed
                    // primary message in its group, so the primary goes out before the item
                    // itself.
                    chatWindow.getMessagesInGroup(item.groupData?.groupId)?.let { snippets ->
                        for (snippet in snippets) {
                            if (snippet.groupData?.isPrimary == true &&
                                snippet.deliveryStatus == MessageDeliveryStatus.FAILED
                            ) {
                                dispatchMessage(snippet)
                            }
                        }
                    }
                    // The clicked item is dispatched after the primaries, even when no group or no
                    // failed primary was found.
                    dispatchMessage(item)
                }
            } else {
                dispatchMessage(item)
            }
        }
    }

    override fun getRetryCount(): Int {
        return counterX
    }

    // Sending stays enabled only while the failed messages are below the configured limit
    // and the overridden configs do not mark the user as blacklisted.
    fun updateSendButtonState(failedCount: Int? = null) {
        val maxEventRetryCount =
            ChatSdkConfig.chatConfig?.maxEventRetryCount ?: 5
        // An explicit failedCount takes precedence over the number of failed messages in the
        // window.
        val size = failedCount ?: chatWindow.failedMessages.size
        // Despite its name, this is true while the failed count is still below the limit. With the
        // default limit of 5, four failures keep sending enabled and a fifth disables it.
        val hasFailedMessages = size < maxEventRetryCount
        val botStatusData = viewModel?.botStatusLiveData?.value as ChatStatusResponse?
        val isBlackListUser =
            botStatusData?.overridenConfigs?.isBlacklistedUser == true
        baseInputSnippet?.setSendEnabled(hasFailedMessages && !isBlackListUser, true)
    }

    override fun stopPlayback() {
        // The fragment may be detached or its activity finishing. A fragment transaction committed
        // then could throw, so the method returns early.
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        // The form fragment is looked up by its tag and removed only if present. The window then
        // drops the new-message indicator and scrolls.
        childFragmentManager.findFragmentByTag("ChatFormFragment")?.let { formFragment ->
            childFragmentManager.beginTransaction().remove(formFragment).commit()
        }
        chatWindow.newMessageIndicator = null
        chatWindow.scrollTo(ScrollStyle.BETTER_SMOOTH)
    }

    fun showPopupMenu(popupMenuData: ChatPopupMenuData?) {
        if (popupMenuData == null) return
        // The anchor is weakly held; once its view has been collected there is nothing to attach
        // the popup to, so no menu is shown.
        if (popupMenuData.anchorReference?.get() as View? == null) return
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        val popup = PopupMenu(
            context,
            popupMenuData.anchorReference?.get() as View?,
            Gravity.TOP or Gravity.END
        )
        // The list index is used as the menu item id, and each item carries its own click
        // listener.
        popupMenuData.items?.forEachIndexed { index, chatPopupMenuItem ->
            popup.menu.add(
                Menu.NONE,
                index,
                Menu.NONE,
                chatPopupMenuItem.title
            ).setOnMenuItemClickListener(
                PopupItemClickListener(chatPopupMenuItem, this)
            )
        }
        popup.show()
    }

    private inner class PopupItemClickListener(
        private val item: ChatPopupMenuItem,
        private val fragment: ChatMainWindowFragment
    ) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(popupMenuItem: MenuItem): Boolean {
            fragment.listener?.onActionReceived(item.action, null, null)
            // Returning true marks the click as consumed, so no other menu handling runs.
            return true
        }
    }
}
