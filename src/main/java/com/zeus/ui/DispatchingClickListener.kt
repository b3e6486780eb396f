/*
 * Routes one View.OnClickListener implementation to many different screens. The constructor pairs
 * a target object with an integer kind, and onClick casts the target to the type that kind
 * expects, then runs that screen's click behaviour. The behaviours range from toggling expandable
 * sections in list view holders and closing dialogs, sheets and activities, to sending an OTP
 * confirmation action and submitting a feedback survey on a coroutine. The listener keeps no state
 * between clicks and reads everything from the target at click time. The caller must pass a target
 * whose type matches kind, or the cast throws ClassCastException.
 */
package com.zeus.ui

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.zeus.ui.viewHolders.ApiResponseViewHolder
import com.zeus.ui.viewHolders.ClevertapEventViewHolder
import com.zeus.ui.viewHolders.DeeplinkEventViewHolder
import com.zeus.ui.viewHolders.FirebaseEventViewHolder
import com.zeus.ui.viewHolders.JumboEventViewHolder
import com.zeus.ui.viewHolders.SimpleCardViewHolder
import com.zomato.android.zcommons.aerobar.AeroBarPagerViewHolder
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.ConfirmOtpCallback
import com.zomato.android.zcommons.popups.ProUnlockedPopupViews
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.utils.dispatchClickAction
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.Questionnaire
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.toJson
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.repositories.SubmitCsatCoroutine
import com.zomato.chatsdk.repositories.SubmitCsatExceptionHandler
import com.zomato.chatsdk.views.FeedbackQuestionView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlin.jvm.internal.SharedKitHelpers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * The target's type must be the one the matching branch of onClick casts to. Any kind that no
 * branch lists, including negative values, falls to the else branch, which expects a
 * NewTicketActivity.
 */
class DispatchingClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    @Suppress("LongMethod", "CyclomaticComplexity")
    override fun onClick(view: View) {
        // Each branch casts the target itself, so a kind and target that do not match fail here at
        // click time, not at construction.
        when (kind) {
            // The DismissEvent goes through the activity's uiEvents LiveData, so whoever observes
            // that LiveData does the dismissing.
            0 -> { val a = target as ZeusActivity; SharedKitHelpers.setLiveDataValue(a.uiEvents, ScreenEvent.DismissEvent) }
            // This toggle and the one for kind 6 test for VISIBLE. An INVISIBLE group therefore
            // becomes VISIBLE. The toggles for kinds 2 to 5 test for GONE, so an INVISIBLE group
            // there becomes GONE.
            1 -> { val h = target as ApiResponseViewHolder; val g = h.expandedViewGroup; if (g.visibility == View.VISIBLE) g.visibility = View.GONE else g.visibility = View.VISIBLE }
            // For example, a GONE group becomes VISIBLE, and a VISIBLE or INVISIBLE group becomes
            // GONE.
            2 -> { val h = target as ClevertapEventViewHolder; val g = h.fullEventGroup; if (g.visibility == View.GONE) g.visibility = View.VISIBLE else g.visibility = View.GONE }
            3 -> { val h = target as DeeplinkEventViewHolder; val g = h.fullEventGroup; if (g.visibility == View.GONE) g.visibility = View.VISIBLE else g.visibility = View.GONE }
            4 -> { val h = target as FirebaseEventViewHolder; val g = h.fullEventGroup; if (g.visibility == View.GONE) g.visibility = View.VISIBLE else g.visibility = View.GONE }
            5 -> { val h = target as JumboEventViewHolder; val g = h.fullEventGroup; if (g.visibility == View.GONE) g.visibility = View.VISIBLE else g.visibility = View.GONE }
            // The expanded container comes from the holder's view binding, not from a field on the
            // holder.
            6 -> { val h = target as SimpleCardViewHolder; val g = h.binding.expandedContainer; if (g.visibility == View.VISIBLE) g.visibility = View.GONE else g.visibility = View.VISIBLE }
            // If the holder has no listener, the click does nothing.
            7 -> (target as AeroBarPagerViewHolder).listener?.collapse()
            // The listener hears about the range only when both a start and an end date are set,
            // and it is reached through get(), which may give null. The fragment is dismissed in
            // every case, so a half-chosen range is dropped without a callback.
            8 -> { val f = target as DateRangePickerFragment; val vm = f.viewModel; val s = vm.startDate; val e = vm.endDate; if (s != null && e != null) vm.listener.get()?.onRangeChanged(s, e); f.dismiss() }
            9 -> { val f = target as ZBlurDialogFragment; f.dismiss() }
            10 -> { val d = target as ZCustomAlertDialog; d.viewModel?.listener?.onClick(null) }
            11 -> {
                val bs = target as FiltersBottomSheet
                // Without an adapter, no selection is collected, but the sheet is still dismissed
                // below.
                bs.adapter?.let { ad ->
                    bs.viewModel.itemIds
                    // The selected filter items are taken from the adapter's current items and
                    // turned into item ids on the view model before the sheet closes.
                    bs.viewModel.collectItemIds(bs.viewModel.collectSelectedFilterItems(ad.items))
                    bs.viewModel.filterContainer
                }
                bs.dismiss()
            }
            12 -> (target as GenericFormBottomSheet).handleClose()
            13 -> (target as GenericListingActivity).finish()
            // Back is pressed only when the host activity is an AppCompatActivity; otherwise
            // nothing happens.
            14 -> ((target as GenericListingFragment).activity as? AppCompatActivity)?.onBackPressed()
            15 -> {
                val sheet = target as BaseOTPBottomSheet
                // When providers and the result of onDestroy are both non-null, trackView receives
                // the bottom button, which may itself be null.
                AtomicLibUtils.providers?.onDestroy()?.let {
                    val button = sheet.bottomSheetData?.bottomButton?.button
                    it.trackView(button)
                }
                // Nothing is sent unless the bottom button has a click action.
                sheet.bottomSheetData?.bottomButton?.button?.clickAction?.let { ca ->
                    (ca.actionData as? ApiCallActionData)?.let { apiCallActionData ->
                        val json = LinkedHashMap<String, Any?>().apply {
                            // String interpolation turns the typed OTP into text, so an empty
                            // field sends an empty string.
                            put("otp", "${sheet.otpEditText.text}")
                            put("hash", sheet.bottomSheetData?.postParams)
                        }
                        // The title of an API-call action is overwritten with a JSON object
                        // holding the otp and hash. The dispatched action then carries the latest
                        // input. Actions of other types are dispatched unchanged.
                        apiCallActionData.title = JSONObject(json).toString()
                    }
                    // ConfirmOtpCallback wraps the sheet so the action's outcome comes back to it.
                    // No dispatch happens once the sheet has no context, for example after it is
                    // detached.
                    sheet.context?.let { ctx -> dispatchClickAction(commonsKitTag = sheet.commonsTag, data = ca, actionContext = ConfirmOtpCallback(sheet), context = ctx, flowType = ClickActionFlowType2.FLOW_TYPE_ACTION_ITEM_RESOLVER) }
                }
            }
            16 -> (target as ProUnlockedPopupViews).dismissListener?.onDismiss()
            17 -> (target as ReferralScratchCardDetailActivity).onBackPressed()
            // footer clicks do nothing
            18 -> {}
            19 -> (target as V2FiltersBottomSheetFragment).closeSheet()
            // This is a retry: the error view is hidden, the loader is shown and the state is
            // reset. Then, if stories are loaded, the initial state or the story at the current
            // position is shown again.
            20 -> {
                val ac = target as ZStoriesActivity
                ac.errorView?.let { it.visibility = View.GONE }
                ac.loaderView?.let { it.visibility = View.VISIBLE }
                ac.resetState()
                ac.storyList?.let { if (ac.state == ZStoriesActivity.State.INITIAL) ac.showInitialState() else ac.showState(ac.currentPosition) }
            }
            21 -> (target as ZStoriesParentFragment).loadStories()
            22 -> {
                val type = target as ZStoryFragmentType2
                // The activity is used only while the fragment is added and the activity is
                // neither finishing nor destroyed, so a late click on a closing screen does
                // nothing.
                val a = if (type.isAdded) type.activity else null
                if (a != null && !a.isFinishing && !a.isDestroyed) {
                    type.headerIcon?.let { data ->
                        data.clickAction?.let { type.handleActionClick(it, ClickActionFlowType2.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null) }
                        // The header action is handled first. If its action type is "dismiss", the
                        // activity is also finished.
                        if (data.clickAction?.actionType == "dismiss") a.finish()
                    }
                }
            }
            23 -> (target as ZStoryFragmentType3).dismissStories()
            24 -> { val type = target as ZStoryFragmentType5; type.listener?.showNextStory() }
            25 -> { val type = target as ZStoryFragmentType6; type.callback?.showNextStory() }
            // The listener gets only the initial input text, and the other arguments are null. The
            // keyboard is hidden only while the activity is alive, and the sheet is dismissed
            // either way.
            26 -> (target as AudioInputBottomSheetChatSDKFragment).run { listener?.onSubmit(null, initialInputText, null, null); activity?.let { a -> if (!a.isFinishing && !a.isDestroyed) a else null }?.let { hideKeyboard(it, requireView()) }; dismiss() }
            // The click is tracked first, then fetchLocation runs with true.
            27 -> (target as ChatSdkShareLocationActivity).run { ChatEventTracker.trackEvent("LOCATION_MY_LOCATION_CLICKED"); fetchLocation(true) }
            28 -> {
                // Feedback submit does three things in order: it hides the keyboards, sends a
                // tracking event and posts the request. The event's var2 maps each question id to
                // its answer. A text question gives its answer text, a singleSelect or multiselect
                // question gives the selected tags as JSON, and any other type gives an empty
                // string. A null view model puts the literal text "null" into var1, var2 and var3.
                val a = target as FeedbackActivity
                // hide the keyboard of every question's input field
                a.tagsLayout?.let {
                    val childCount = it.childCount
                    for (i in 0 until childCount) {
                        val childAt = it.getChildAt(i)
                        // Children that are not FeedbackQuestionView, or that have no input field,
                        // are skipped.
                        val mFbQV = childAt as? FeedbackQuestionView
                        val inputField: EditText? = mFbQV?.inputField
                        if (inputField != null) {
                            hideKeyboard(a, inputField)
                        }
                    }
                }
                // track submit button click
                ChatEventTracker.trackEvent(
                    "CLICKED_FEEDBACK_SUBMIT",
                    mapOf(
                        Pair(
                            "var1",
                            "${a.viewModel?.getCurrentRating()?.ratingName}"
                        ),
                        Pair(
                            "var2",
                            "${
                                a.viewModel?.let { vm ->
                                    HashMap<String, String?>().apply {
                                        val chatState = vm.repo.chatState
                                        chatState?.currentQuestion?.questions?.forEach {
                                            put(
                                                "${it.questionId}",
                                                when (it.questionType) {
                                                    "text" -> it.answerText
                                                    "singleSelect", "multiselect" -> {
                                                        it.answers?.filter {
                                                            it.selected
                                                        }?.map {
                                                            "${it.tag}"
                                                        }?.toJson()
                                                    }
                                                    else -> ""
                                                }
                                            )
                                        }
                                    }.toJson()
                                }
                            }"
                        ),
                        Pair("var3", "${a.viewModel?.getCurrentRating()?.selectedData}"),
                        Pair("feedback_id", "${a.feedbackId}")
                    )
                )
                // create request body
                a.viewModel?.let { vm ->
                    val conversationId = a.conversationId
                    val feedbackId = a.feedbackId
                    // Every question adds one Questionnaire, even when nothing in it is answered.
                    val questionnaires = ArrayList<Questionnaire>()
                    val chatState = vm.repo.chatState
                    chatState?.currentQuestion?.questions?.forEach {
                        val questionId: Int? = it.questionId
                        // Only selected answers count, and answers whose id is null are dropped.
                        // For example, selected answers with ids 3 and null give [3]. A question
                        // with no answers list gives a null list.
                        val answer: ArrayList<Int>? = it.answers?.filter {
                            it.selected
                        }?.mapNotNullTo(ArrayList()) {
                            it.id
                        }
                        // The free-text answer goes into the questionnaire's tag slot.
                        val questionTag: String? = it.answerText
                        questionnaires.add(Questionnaire(questionId, answer, questionTag))
                    }
                    // Both rating ids come from the current question and are null when the chat
                    // state or question is missing.
                    val ratingId = chatState?.currentQuestion?.id
                    val feedbackRatingId = chatState?.currentQuestion?.feedbackRatingId
                    val submitCSAT = SubmitCSAT(
                        conversationId = conversationId,
                        feedbackId = feedbackId,
                        ratingId = ratingId,
                        feedbackRatingId = feedbackRatingId,
                        questionnaires
                    )
                    vm.repo.run {
                        // Loading is posted before the launch, so observers see the loading state
                        // before any result or error the coroutine posts.
                        responseLiveData.postValue(ChatCoreBaseResponse.loading())
                        // The request runs on Dispatchers.IO in the repository's scope. The
                        // exception handler receives the repository and the same request, so a
                        // failure can be reported against what was sent.
                        scope.launch(
                            Dispatchers.IO + SubmitCsatExceptionHandler(
                                this,
                                submitCSAT
                            ),
                            block = SubmitCsatCoroutine(
                                submitCSAT,
                                this,
                                null
                            )
                        )
                    }
                }
            }
            else -> (target as NewTicketActivity).run { ChatEventTracker.trackEvent("TICKET_PAGE_LEFT_BUTTON_CLICKED"); onBackPressed() }
        }
    }
}
