/*
 * Receives the callbacks raised by the chat window's bubbles, input bars, snippets and pagination
 * loader, and forwards most of them to the owning fragment. Usually it wraps the arguments in a
 * small action object and hands that to runOnFragment, which calls it with the fragment. The
 * fragment is held only through a weak reference, so once it is gone a forwarded call does
 * nothing. A few callbacks do their work here: resolveAction checks the view model's local cache
 * and may start a media download, and expandSlider and collapseSlider add or remove list items
 * around a collapsible button. The attachment gallery, web view and map launches build their
 * intents here too, and flags in ChatSdkConfig gate pagination, interaction and which cache types
 * may download.
 */
package com.zomato.chatsdk.activities.helpers

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.activities.MediaShowcaseActivity
import com.zomato.chatsdk.activities.WebViewActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ExpandCollapseAnimator
import com.zomato.chatsdk.activities.fragments.ScrollToEndAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2 as BubbleActionData
import com.zomato.chatsdk.chatuikit.data.KeyedData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleState
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.data.ReplyData as ChatInputContext
import com.zomato.chatsdk.chatuikit.data.ChatInteractionType
import com.zomato.chatsdk.chatuikit.data.MediaBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleDataImpl as FileCacheData
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleState as ImageCacheData
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.helpers.MediaType2
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData as AttachmentData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatBubbleViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.SystemMessageViewHolder
import com.zomato.chatsdk.chatuikit.snippets.AudioPlayerView2
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatMessageView
import com.zomato.chatsdk.chatuikit.snippets.ZiaInteractiveBubbleView
import com.zomato.chatsdk.chatuikit.snippets.JourneyMessageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.JourneyResponseView
import com.zomato.chatsdk.chatuikit.snippets.MediaBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.PaginationLoaderView
import com.zomato.chatsdk.chatuikit.snippets.PlaceholderBubble
import com.zomato.chatsdk.chatuikit.snippets.TextBubbleView
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.curator.SnippetListBuilder
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.CollapsibleItemClickListener
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem as ItemSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.MultiSelectDropdownCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.MultiSelectDropdownContainerView
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippetData
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextSnippetType30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetType30View
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetInteraction
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * One instance implements all of these listener interfaces, so the same object can be passed to
 * every view and view holder in the chat list. Its only state is the fragment reference.
 */
class ChatMainWindowBridge(mainFragment: ChatMainWindowFragment) :
    ChatWindow.ChatInteractionListener, ChatInputSnippet.ChatInputInteraction,
    TicketInputSnippet.SendInteraction, BaseChatBubble.BubbleActionListener,
    PaginationLoaderView.PaginationInteraction, TextBubbleView.TextBubbleInteraction,
    ZiaInteractiveBubbleView.InteractiveActionListener, ChatMessageView.InteractionListener,
    ChatImageBubbleView.BubbleInteraction, AudioPlayerView2.AudioPlayerListener, SystemMessageViewHolder.Interaction,
    ChatBubbleViewHolder.ViewHolderInteraction, PlaceholderBubble.Interaction,
    CollapsibleItemClickListener, ImageTextSnippetType30View.InteractionListener,
    ImageTextSnippetView.Interaction, ImageTextSnippetType27View.ClickListener,
    MediaBubbleSnippet.Interaction, ZTagLayout5.TagLayoutType5Interaction,
    MultiSelectDropdownCheckboxSnippet.ActionCallback, MultiSelectDropdownContainerView.SelectionListener,
    ZCheckboxSnippet.Interaction, TextSnippetInteraction, JourneyMessageBubbleView.Interaction,
    JourneyResponseView.JourneyViewConfig {

    /**
     * Weak so that views holding this listener do not keep the fragment alive. Each method reads
     * it again through fragment, so a call that arrives after the fragment is gone finds null and
     * returns.
     */
    @JvmField
    val fragmentRef = WeakReference(mainFragment)

    /**
     * Null items are dropped and never reach the fragment.
     */
    override fun onItemDisplayed(item: ChatBubbleData2?) {
        item?.let { runOnFragment(ItemDisplayAction(it)) }
    }

    override fun onOptionSelected(data: Any?, context: CarouselBubbleData?) {
        runOnFragment(MessageActionHandler(data, context))
    }

    /**
     * Uses the text as a key into the view model's local cache. The result is null when the
     * fragment or view model is gone or the key is not cached.
     */
    override fun translateText(text: String?): String? = fragment?.viewModel?.let { it.localCache.getCachedValue(text) }

    override fun onTextUpdated(text: String) {
        runOnFragment(PendingMessageAdder(text))
    }

    /**
     * Without an icon type the click is ignored. A null text is sent on as an empty string.
     */
    override fun onSendClicked(text: String?, data: ReplyData?, iconType: ChatInputSnippet.InputIconType?) {
        iconType?.let { runOnFragment(SendIconClickAction(text.orEmpty(), data, it)) }
    }

    /**
     * A left swipe is handled as a copy and a right swipe as a reply. Only the right swipe is
     * tracked, with the message id.
     */
    override fun onSwipedLeft(item: ChatBubbleData) {
        runOnFragment { it.onItemCopied(item) }
    }

    override fun onSwipedRight(item: ChatBubbleData) {
        ChatEventTracker.trackEventWithDetails("SWIPE_FOR_REPLY", item.messageId)
        runOnFragment(ReplyFocusAction(item))
    }

    /**
     * Shared dispatch path: the action runs only if the fragment is still reachable, otherwise it
     * is skipped. The action objects built by the callbacks are functions of the fragment.
     */
    fun runOnFragment(action: (ChatMainWindowFragment) -> Unit) {
        fragment?.let(action)
    }

    /**
     * The weak reference is read on every access. Methods that need the fragment more than once
     * copy it into a local first, so all their steps see the same instance.
     */
    val fragment: ChatMainWindowFragment?
        get() = fragmentRef.get()

    override fun onMediaPreviewClicked(senderBubble: TicketInputSnippet, attachment: LocalMediaItemData?) {
        attachment?.let { runOnFragment(TicketMediaClickAction(senderBubble, it)) }
    }

    /**
     * A pagination request and a header tap both run ChatTopReachedHandler.
     */
    override fun onPaginationRequested() {
        runOnFragment(ChatTopReachedHandler)
    }

    /**
     * The attachment type is required; without it nothing is dispatched.
     */
    override fun onAttachmentSubmitted(attachment: ReplyData?, attachmentType: AttachmentType?, attachmentCaptionConfig: MediaIconsConfig?, playbackId: String?, tags: ArrayList<LocalMediaItemData>?) {
        attachmentType?.let { type -> runOnFragment(AttachmentTypeClickAction(attachment, type, attachmentCaptionConfig, playbackId, tags)) }
    }

    /**
     * A null URL is sent on as an empty string.
     */
    override fun onReplyTapped(attachmentUrl: String?, processedAttachment: ChatInputContext?) {
        runOnFragment(AttachmentClickAction(attachmentUrl.orEmpty(), processedAttachment))
    }

    /**
     * A known file name takes precedence and the fragment opens the file by name. Only without a
     * name is the URL opened in the PDF viewer. With neither, nothing happens.
     */
    override fun onFileLoaded(url: String?, fileName: String?) {
        if (fileName != null) {
            runOnFragment(OpenFileAction(fileName))
        } else {
            url?.let { fragment?.openPdfViewer(it) }
        }
    }

    override fun onBubbleClick(item: ChatBubbleData2) {
        runOnFragment(ItemOpenAction(item))
    }

    override fun onUnreadCountChanged(unreadCount: Int) {
        runOnFragment(NewMessageCountUpdater(unreadCount))
    }

    override fun onInteraction(data: ImageTextSnippetData) {
        runOnFragment(Type45ClickAction(data, this))
    }

    /**
     * Precondition: callers pass either an ArrayList or null, because the list is cast to
     * ArrayList before it goes to the fragment.
     */
    override fun onImageLoadFailed(data: MediaBubbleData, exception: Exception?, tags: List<Throwable?>?) {
        val errors = tags as ArrayList<Throwable>?
        runOnFragment(ImageDownloadFailedAction(data, exception, errors))
    }

    override fun trackEvent(action: String?, path: String?, extraTrackingInfo: String?) {
        runOnFragment { it.sendEvent(action, path, extraTrackingInfo) }
    }

    /**
     * Not an interface method; callers invoke it directly. The client id from the view model's
     * init data is applied to the bind data. If the fragment, view model or client id is missing,
     * the data is left unchanged.
     */
    fun onSnippetBound(data: ChatBubbleSnippet.BindData?) {
        val f = fragment ?: return
        val clientId = f.viewModel?.initData?.clientConfig?.clientId
        if (clientId != null) {
            MediaUtils2.applyClientConfig(data, clientId)
        }
    }

    override fun onActionItemClicked(data: BubbleActionData?) {
        data?.let { runOnFragment(ButtonActionClickAction(it)) }
    }

    override fun onDocumentOpened(url: String) {
        runOnFragment { fragment?.openPdfViewer(url) }
    }

    /**
     * Merges the selected options into the view model's checked ids. Keys that are not in the new
     * selection keep their entries. A null model or null selection leaves the map unchanged.
     */
    override fun onSelectionChanged(model: ZMultiSelectDropdownContainerData?) {
        fragment?.let { fragment ->
            val checkedIds = model?.selectedOptions
            fragment.viewModel?.checkedIds?.putAll(checkedIds ?: return)
        }
    }

    // Returns the cached value for the key, or starts a download when caching is enabled for this data type
    override fun resolveAction(cacheData: KeyedData, url: String?): Pair<String?, Boolean>? {
        // Returns null only when the fragment is gone. Otherwise the pair holds the cached value
        // and whether a download was started.
        val f = fragment ?: return null
        val cachedValue = f.viewModel?.let { it.localCache.getCachedValue(cacheData.key) }
        if (cachedValue != null) {
            // A cache hit returns the value with false and never downloads, even when caching is
            // enabled for that type.
            return Pair(cachedValue, false)
        }
        // Only three data types can start a download, each gated by its own ChatSdkConfig flag.
        // Any other type gets (null, false).
        val shouldDownload = when (cacheData) {
            is ImageCacheData -> ChatSdkConfig.cacheImages
            is FileCacheData -> ChatSdkConfig.cacheFiles
            is AttachmentData -> ChatSdkConfig.cacheAttachments
            else -> false
        }
        if (shouldDownload) {
            // Without a key there is nowhere to cache the download, so nothing is started.
            val key = cacheData.key ?: return Pair(null, false)
            f.viewModel?.downloadMedia(cacheData.path, key, url)
            // true tells the caller that the value will come from a download rather than from the
            // cache.
            return Pair(null, true)
        }
        return Pair(null, false)
    }

    /**
     * The flag is read on every access, so a change to the config takes effect on the next check.
     */
    override val isPaginationEnabled: Boolean get() {
        return ChatSdkConfig.paginationEnabled
    }

    override fun onActionResolved(iconType: AttachmentType, snippetId: String?, data: ChatInputContext?) {
        runOnFragment(AttachmentPreviewClickAction(iconType, snippetId.orEmpty(), data))
    }

    override fun onAction() {
        runOnFragment(ActionListHandler)
    }

    override fun onMediaUploaded(fileId: String) {
        runOnFragment(FileRemoveAction(fileId))
    }

    override fun onOptionDeselected(data: Any?, context: CarouselBubbleData?) {
        runOnFragment(SnippetTitleUpdater(data, context))
    }

    /**
     * Not an interface method. It forwards to the fragment even when data is null.
     */
    fun onItemDecorated(data: BubbleActionData?) {
        runOnFragment { it.onDeleteRetriedPerformed(data) }
    }

    override fun onLoadingStateChanged(isLiked: Boolean) {
        runOnFragment(DropDownVisibilityHandler(isLiked))
    }

    /**
     * Opens the attachment gallery only while the fragment is attached and its activity is neither
     * finishing nor destroyed.
     */
    override fun onItemsChanged(subList: List<ChatGenericMediaData>?) {
        val f = fragment
        if (f == null || !f.isAdded) return

        val activity = f.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        val attachmentsCount = subList?.size
        // Example: three attachments give "3 " in front of the resource string. A null list gives
        // the resource string alone.
        val numText = if (attachmentsCount != null) "$attachmentsCount " else ""
        val headerText = numText + ChatSdkInitializer.getAppContext().resources.getString(R.string.chat_attachments)

        val intent = Intent(f.context, MediaShowcaseActivity::class.java)
        // The list goes into the extra only if it is Serializable; otherwise the extra is null.
        intent.putExtra("ATTACHMENT_DATA", subList as? Serializable)
        intent.putExtra("HEADER_TEXT", headerText)
        // Started from the fragment's context. If that context is null, the intent is built but
        // never started.
        f.context?.let { ctx ->
            ContextCompat.startActivity(ctx, intent, null)
        }
    }

    /**
     * The button's click action title is the key into the repository's collapsibleSnippets. If the
     * stored layout is not marked expanded, or there is no entry, the list expands; otherwise it
     * collapses.
     */
    override fun onCollapsibleItemClicked(sliderData: ZCollapsibleButtonRendererData?) {
        val f = fragment ?: return
        // Without a title there is no key, so the click is ignored.
        val id = sliderData?.clickAction?.title ?: return

        val viewModel = f.viewModel
        // A missing view model leads to collapseSlider, which does nothing without one.
        if (viewModel != null && viewModel.repository.collapsibleSnippets[id]?.responseData?.layoutData?.isExpanded != true) {
            expandSlider(f, id)
        } else {
            collapseSlider(f, id)
        }
    }

    // Inserts the hidden items of the list, with their separators, before the collapsible button
    private fun expandSlider(f: ChatMainWindowFragment, id: String) {
        f.viewModel?.let { viewModel ->
            val responseData = viewModel.repository.collapsibleSnippets[id]?.responseData
            // Both the separator and the items come from snippetData when it is a
            // SnippetItemListResponse. Any other type leaves nothing to expand.
            val configSeparator = (responseData?.snippetData as? SnippetItemListResponse<*>)?.separator
            val itemListResponse = responseData?.snippetData as? SnippetItemListResponse<*>
            val items = itemListResponse?.items

            var newList: List<ItemSnippet>? = null
            // Both an item list and a visible item count are required.
            if (items != null && responseData?.layoutData?.visibleItemCount != null) {
                val visibleCount = responseData.layoutData?.visibleItemCount
                // Expands only when some items are hidden. Example: visibleItemCount 3 with 7
                // items inserts the items at indexes 3 to 6, which is four items.
                if (visibleCount!! < items.size) {
                    // The flag is set before the button is looked up, so it stays set even if the
                    // method returns early below.
                    responseData.layoutData?.isExpanded = true
                    val start = responseData.layoutData?.visibleItemCount ?: 0
                    var expandedItems: List<ItemSnippet> = items.subList(start, items.size) as List<ItemSnippet>
                    if (configSeparator != null) {
                        val withSeparators = ArrayList<ItemSnippet>()
                        for (item in expandedItems) {
                            // A separator goes before each hidden item, so four items become eight
                            // entries, alternating separator and item.
                            SnippetListBuilder.addSeparator(withSeparators as ArrayList<Any>, configSeparator)
                            withSeparators.add(item)
                        }
                        expandedItems = withSeparators
                    }
                    newList = expandedItems
                }
            }
            // Nothing to insert, so the adapter is left untouched.
            val list = newList ?: return

            // Finds the button in the adapter by the same title key; the first match is used.
            val sliderSnippet = f.chatWindow.universalAdapter?.items?.firstOrNull {
                it is ZCollapsibleButtonRendererData && it.clickAction.title == id
            }
            (sliderSnippet as? ZCollapsibleButtonRendererData)?.isExpanded = true
            if (sliderSnippet == null) return

            // Rebinds the button so it shows its expanded state.
            f.chatWindow.universalAdapter?.updateItem(sliderSnippet)
            // An IntRef lets ExpandCollapseAnimator share the insertion index when it runs after
            // layout.
            val indexRef = Ref.IntRef()
            indexRef.element = f.chatWindow.universalAdapter?.items?.indexOf(sliderSnippet) ?: -1
            // If the entry just above the button is a separator, insertion moves up by one so the
            // separator stays directly above the button. Example: button at 10 and separator at 9
            // means the items are inserted at 9.
            val hasOffset = f.chatWindow.universalAdapter?.getItem(indexRef.element - 1) is SnippetConfigSeparatorType
            if (hasOffset) {
                indexRef.element--
            }
            // The index is -1 when the adapter or the button is missing, and it is checked after
            // the separator adjustment.
            if (indexRef.element < 0) return
            f.chatWindow.universalAdapter?.addAllItemsAt(indexRef.element, list)

            // The animation step waits until the chat window has laid out the new items. It
            // receives hasOffset and the shared index.
            runAfterLayout(f.chatWindow, ExpandCollapseAnimator(hasOffset, indexRef, f))
        }
    }

    // Removes the items between the last visible item and the collapsible button
    private fun collapseSlider(f: ChatMainWindowFragment, id: String) {
        f.viewModel?.let { viewModel ->
            val responseData = viewModel.repository.collapsibleSnippets[id]?.responseData
            val itemListResponse = responseData?.snippetData as? SnippetItemListResponse<*>
            val items = itemListResponse?.items
            val newList = if (items != null) {
                // Marked collapsed as soon as an item list exists, before the adapter is changed.
                responseData?.layoutData?.isExpanded = false
                // The visible count is clamped. A missing count, or one larger than the list,
                // keeps every item visible. Example: 3 of 7 keeps items 0 to 2, and 9 of 7 keeps
                // all seven.
                val visibleCount = responseData?.layoutData?.visibleItemCount?.takeIf { it <= items.size } ?: items.size
                items.subList(0, visibleCount)
            } else {
                null
            }

            if (newList != null) {
                // Finds the last item that stays visible by looking it up in the adapter's items.
                // Removal starts right after it.
                val endIndex = f.chatWindow.universalAdapter?.items?.indexOf(newList[newList.size - 1]) ?: -1
                val sliderSnippet = f.chatWindow.universalAdapter?.items?.firstOrNull {
                    it is ZCollapsibleButtonRendererData && it.clickAction.title == id
                }

                (sliderSnippet as? ZCollapsibleButtonRendererData)?.isExpanded = false
                sliderSnippet?.let { snippet ->
                    f.chatWindow.universalAdapter?.updateItem(snippet)
                    var start = f.chatWindow.universalAdapter?.items?.indexOf(snippet) ?: -1
                    // Same separator adjustment as when expanding, so the separator directly above
                    // the button is kept.
                    val hasOffset = f.chatWindow.universalAdapter?.getItem(start - 1) is SnippetConfigSeparatorType
                    if (hasOffset) {
                        start--
                    }
                    // Example: last visible item at 5, button at 14 and separator at 13 give start
                    // 13. The call removes 13 - 5 - 1 = 7 entries, indexes 6 to 12.
                    if (endIndex >= 0 && start >= 0) {
                        // With the item animator cleared, the range removal is not animated.
                        f.chatWindow.itemAnimator = null
                        f.chatWindow.universalAdapter?.removeItemRange(endIndex + 1, start - endIndex - 1)
                        // After layout, ScrollToEndAction runs with the fragment.
                        runAfterLayout(f.chatWindow, ScrollToEndAction(f))
                    }
                }
            }
        }
    }

    /**
     * Left empty: these callbacks have no effect in the chat window.
     */
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
    }

    override fun onTextSnippetType3RightIconClick(actionItem: ActionItemData?, extraData: ActionContext?) {
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        runOnFragment(Type27ButtonClickAction(data, this))
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        runOnFragment(Type27ClickAction(data, this))
    }

    /**
     * isSelected is not passed on; the action gets only the data and this bridge.
     */
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30?, isSelected: Boolean) {
        data?.let { runOnFragment(V3Type30ClickAction(it, this)) }
    }

    /**
     * Decrements, failed increments and stepper clicks are ignored. Only the body click and the
     * two buttons are forwarded.
     */
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30?) {
        data?.let { runOnFragment(V3Type30ButtonClickAction(it, this)) }
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30?) {
        data?.let { runOnFragment(V3Type30SecondaryButtonClickAction(it, this)) }
    }

    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30?, isIncrement: Boolean) {
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        runOnFragment(ClickActionHandler(data, this))
    }

    /**
     * Same guards as the gallery: the fragment must be attached and its activity must be alive.
     */
    override fun onBubbleClicked(webviewData: WebViewBubbleData?) {
        val f = fragment
        if (f == null || !f.isAdded) return

        val activity = f.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        val html = webviewData?.htmlString
        val title = webviewData?.owner?.ownerName?.text

        val intent = Intent(f.context, WebViewActivity::class.java)
        // The HTML and the header extras are added only when present. The header is the formatted
        // resource string with the owner's name.
        if (html != null) {
            intent.putExtra("HTML_CONTENT", html)
        }
        if (title != null) {
            intent.putExtra("HEADER_TEXT", ChatSdkInitializer.getAppContext().resources.getString(R.string.chat_message_from, title))
        }
        f.context?.let { ctx ->
            ContextCompat.startActivity(ctx, intent, null)
        }
    }

    fun onInteractionStarted(type: ChatInteractionType?) {
        runOnFragment { it.onOrderAlertsPerformClick(type) }
    }

    override fun onRetryRequested() {
    }

    override fun onScrolledToBottom() {
    }

    /**
     * Without a view the tap is ignored.
     */
    override fun onAttachmentTapped(view: ZRoundedImageView?, mediaType: MediaType2, url: String, transitionName: String, thumbnailPath: String?) {
        view?.let { runOnFragment(MediaClickAction2(it, mediaType, url, thumbnailPath, transitionName)) }
    }

    override fun onHeaderTapped() {
        runOnFragment(ChatTopReachedHandler)
    }

    override fun onReplyClick(item: ChatBubbleData2) {
        runOnFragment { it.onItemQuoted(item) }
    }

    override fun onProgress(item: ChatBubbleData2, progress: Float) {
        runOnFragment(ItemProgressAction(item, progress))
    }

    /**
     * Branches on the ordinal of mediaSourceType. Ordinals 0 and 1 open the media in the fragment,
     * but only when a transition name is given. Ordinal 2 opens directions. Any other value does
     * nothing.
     */
    override fun onImageBound(view: ZRoundedImageView, data: MediaBubbleData, transitionName: String?) {
        val ordinal = data!!.mediaSourceType.ordinal
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                // Opens driving directions to the shared location
                val latitude = data.latitude
                val longitude = data.longitude
                val context = ChatSdkInitializer.getAppContext()
                // Locale.ENGLISH keeps the decimal point a dot for %f whatever the device locale
                // is. A comma would change the coordinates in the URL.
                val url = String.format(Locale.ENGLISH, "https://maps.google.com/maps?daddr=%f,%f&dirflg=%s", latitude, longitude, "d")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // First tries the Maps app by its explicit class. If that throws, it retries with
                // a plain ACTION_VIEW for any handler, and if that also fails it shows a toast.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                // Required because the application context is not an activity, and starting an
                // activity from it needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (inner: Throwable) {
                        Toast.makeText(context, "Please install a maps application", Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            transitionName?.let { runOnFragment(MediaClickAction(view, data, it)) }
        }
    }

    override fun onDownloadRequested(data: ChatBubbleItem) {
    }

    /** A media bubble whose upload failed asks to upload again: it goes the fragment's resend path. */
    override fun onUploadRequested(data: ChatBubbleItem) {
        (data as? BaseBubbleData)?.let { item -> runOnFragment { it.onResendFailedClicked(item) } }
    }

    override fun onBubbleLongClick(data: ChatBubbleData2) {
        runOnFragment(ChatBubbleIgnoreAction(data))
    }

    override fun onTicketAction() {
        runOnFragment(FooterCollapseHandler)
    }

    override fun onCancelRequested(data: MediaBubbleData) {
        runOnFragment(CancelMediaUploadAction(data))
    }

    override fun onImageTapped(data: MediaBubbleData) {
        runOnFragment(MessageTapAction(data))
    }

    override fun onAudioDataUpdated(audioData: AudioBubbleState) {
        runOnFragment(AudioDataRefreshAction(audioData))
    }

    override fun onSnippetAction(item: ZCheckboxSnippetData?) {
    }

    /**
     * Both the global flag and the fragment must allow interaction. When the flag is false the
     * fragment is not asked. When the flag is true and the fragment is gone, the result is true.
     */
    override val isInteractionEnabled: Boolean get() {
        var isEnabled = ChatSdkConfig.interactionEnabled
        if (isEnabled) {
            runOnFragment { isEnabled = it.isChatInteractive() }
        }
        return isEnabled
    }
}
