package com.zeus.domain

import android.view.View
import androidx.lifecycle.Observer
import com.zeus.data.LiveDataRepository
import com.zeus.ui.ScreenEvent
import com.zeus.ui.ZeusActivity
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.OwnerData2
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Routes one LiveData change to the screen that [kind] names; [target] must be of that screen's
 * type and the value of the type its LiveData holds:
 * 0 the event viewer ([ZeusActivity], a [ScreenEvent]), 2 the generic home list
 * ([HomeListGenericHeaderFragment], its list of snippets), 4 the OTP sheet ([BaseOTPBottomSheet],
 * the seconds left before the code may be sent again, -1 once it may) and 6 the participants
 * screen ([ParticipantInfoFragment], the participants response).
 */
class ObserverDispatcher(private val target: Any, private val kind: Int = 0) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as ZeusActivity
                when (val event = value as ScreenEvent?) {
                    is ScreenEvent.TagSelectEvent -> {
                        // The repository picks its stream store when it is set up again.
                        LiveDataRepository.mode.setValue(event.tag)
                        LiveDataRepository.init()
                    }
                    is ScreenEvent.ModeChangeEvent -> {
                        LiveDataRepository.filterState.setValue(event.mode)
                        LiveDataRepository.init()
                    }
                    is ScreenEvent.SearchEvent -> {
                        EventStore.searchQuery = event.query
                        EventStore.updateEvents(LiveDataRepository.listData.value)
                    }
                    ScreenEvent.ClearEvent -> activity.searchEditText.setText("")
                    ScreenEvent.RetryEvent -> EventStore.updateEvents(LiveDataRepository.listData.value)
                    ScreenEvent.DismissEvent -> activity.unrevealAndFinish()
                    null -> {}
                }
            }
            2 -> {
                val fragment = target as HomeListGenericHeaderFragment
                fragment.snippetAdapter.submitItems(value as List<SnippetItem>? ?: emptyList(), true)
            }
            4 -> {
                val sheet = target as BaseOTPBottomSheet
                val secondsLeft = value as Long? ?: return
                val canResend = secondsLeft == -1L
                sheet.resendOTPButton.setButtonEnabled(canResend)
                BaseOTPBottomSheet.setupButton(
                    sheet.resendOTPButton,
                    canResend,
                    "text",
                    "medium",
                    if (canResend) "Resend OTP" else "${sheet.subtext ?: "Resend OTP"} (${secondsLeft}s)"
                )
            }
            else -> {
                val fragment = target as ParticipantInfoFragment
                val response = value as ChatCoreBaseResponse<ParticipantList>? ?: return
                fragment.progressBar.visibility =
                    if (response.status == ResponseStatus.LOADING) View.VISIBLE else View.GONE
                if (response.status != ResponseStatus.SUCCESS) return
                // Participants without an id or client type cannot be shown and are left out.
                val items = response.data?.participants.orEmpty().mapNotNull { participant ->
                    val userId = participant.userId ?: return@mapNotNull null
                    val clientId = participant.clientId ?: return@mapNotNull null
                    val status = participant.presence?.currentStatus
                    ParticipantInfoItemData(
                        OwnerData2(
                            if (MediaUtils2.isOwnMessage(clientId, userId)) ChatSide.SENDER else ChatSide.RECEIVER,
                            clientId,
                            userId,
                            ownerPicture = participant.photoUrl?.let { ImageData2(it) },
                            ownerName = TextData2(participant.name)
                        ),
                        status?.lastSeenTime?.let { fragment.viewModel?.getLastSeenText(it) } ?: TextData2(null),
                        status?.status == 1,
                        participant.presence?.presencePubsubInfo?.topic
                    )
                }
                fragment.adapter.clearItems()
                fragment.adapter.addAllItemsAt(0, items)
            }
        }
    }
}
