package com.elsavo.app.v2.widgets.hpcreditheader

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.rv.viewholders.MediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.utils.PermissionUtils2
import com.zomato.chatsdk.views.FeedbackQuestionView
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.init.providers.UiTracker

/*
 * The names WidgetClickDispatcher's branches read on the views and data of other kits, each the
 * member that holds it there.
 */

/** The host's UI tracker. */
val AtomicLibProvider.uiTracker: UiTracker?
    get() = getUiTracker()

/** A toggle pill ("toggle" interaction) flips its own checked state. */
val FilterObject.FilterItem.isToggle: Boolean?
    get() = interactionType == "toggle"

/** A pill's checked state is its selection. */
var FilterObject.FilterItem.isChecked: Boolean?
    get() = isSelected
    set(value) {
        isSelected = value == true
    }

/** The text a search pill feeds to the search: its title. */
fun FilterObject.FilterItem.getSearchText(): String = title.orEmpty()

/** The cross on a picked media tile cancels it. */
fun MediaViewHolder.MediaInteraction.onCrossClicked(item: LocalMediaItemData) = onCancel(item)

/** An attachment icon picked in the input: resolved as that attachment action with the reply in progress. */
@Suppress("UNUSED_PARAMETER")
fun ChatInputSnippet.InputInteraction.onAttachmentSelected(type: AttachmentType, text: String, replyData: ReplyData?) {
    (this as? ChatInputSnippet.ChatInputInteraction)?.onActionResolved(type, null, replyData)
}

/** The image bubble's network state (not yet known: to be downloaded). */
val ChatBubbleItem.mediaStatus: ImageNetworkState
    get() = metaData ?: ImageNetworkState.TO_BE_DOWNLOADED

/** The location dialog's secondary button. */
fun PermissionUtils2.ShareLocationListener.onConfirmed() = onSecondaryClick()

/** A choice tapped on a feedback question. */
fun FeedbackQuestionView.QuestionInteraction.onQuestionAnswered(questionId: Int, choiceId: Int) =
    onSelectionChange(questionId, choiceId)

/** The choice's id. */
val RatingTagsData.ratingId: Int
    get() = id
