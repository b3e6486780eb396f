/*
 * Shows a feedback form for a chat conversation, lets the user answer its questions and submit
 * them. onCreate finds the views, builds a FeedbackViewModel over a ChatDataRepo backed by a
 * Retrofit ChatCoreApiService, and registers observers on the view model's live data before
 * calling fetchFeedback. When feedback arrives, the retry layout is hidden and the title, rating
 * row and question views are bound. Option taps and text input change the answer objects held in
 * repo.chatState directly, and each questionLiveData post rebuilds the question views. Submit
 * shows progress and calls submitFeedback; an error restores the button, and a state emission may
 * finish the activity with a result.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromActivity
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatDataRepo
import com.zomato.chatsdk.viewmodels.FeedbackViewModel
import com.zomato.chatsdk.views.FeedbackQuestionView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlin.jvm.internal.SharedKitHelpers

class FeedbackActivity : BaseAppCompactActivity() {

    var rateItemsContainer: FeedbackRateView? = null
    var submitButton: ZButton? = null
    var submitButtonContainer: FrameLayout? = null
    var noFeedbackView: LinearLayout? = null
    var noFeedbackImageView: ZRoundedImageView? = null
    var retryLayout: ChatSDKNoContentView? = null
    var noFeedbackMessage: ZTextView? = null
    var noFeedbackTitle: ZTextView? = null
    var progressBar: ProgressBar? = null
    var conversationId: String? = null
    var feedbackId: String? = null
    var tagsLayout: LinearLayout? = null
    var titleView: ZTextView? = null
    var ratingText: ZTextView? = null
    var experienceView: ZTextView? = null
    var scrollView: ScrollView? = null
    var viewModel: FeedbackViewModel? = null
    var alertData: AlertData? = null
    /**
     * Last retry state that was reported to the tracker, so that RETRY_SCREEN events fire only
     * when the state changes.
     */
    var retryScreenVisible : Boolean = false

    var backArrow: ZIconFontTextView ?= null
    var appBarLayout: AppBarLayout ?= null
    /**
     * A single listener instance shared by every FeedbackQuestionView that renderTags creates.
     */
    val itemListener = ItemSelectionListener()

    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboardFromActivity(this)
        ChatEventTracker.trackEventWithDetails("FEEDBACK_ON_BACK_PRESSED")
    }



    /**
     * Also runs on each feedbackLiveData emission. The rating pair comes from the launching
     * intent's extra, so it does not depend on the feedback passed in.
     */
    fun bindFeedbackData(feedback: Feedback?) {
        viewModel?.let {
            val ratingVData = intent.getSerializableExtra("feedbackRatingViewData")
                    as? FeedbackRatingViewData
            val ratingPair = Pair(
                ratingVData?.id,
                ratingVData?.feedbackRatingId
            )
            // Keeps the first stored state, so answers already marked on repo.chatState are not
            // replaced by a later emission.
            if (it.repo.chatState == null) {
                it.repo.chatState = feedback
            }
            it.setRatingPair(ratingPair)
            // Submit is re-enabled on every bind, even before any answer is changed.
            it.submitEnabled.postValue(true)
        }

        alertData = feedback?.submitSuccessPopup
        // Top Texts
        val formTitle = feedback?.formTitle
        val questionnaireTitle = feedback?.questionnaireTitle
        bindTitle(formTitle)
        ViewUtils.setTextData(
            experienceView,
            TextData.fromTextModel(
                textType = 25,
                text = questionnaireTitle,
                colorAttr = R.attr.color_text_default,
                colorRes = R.color.color_black
            )
        )
        val ratingName = viewModel?.getCurrentRating()?.ratingName
        ViewUtils.setTextData(
            ratingText,
            TextData.fromTextModel(textType = 15, text = ratingName, colorRes = R.color.sushi_grey_800)
        )

        // Skipped when there is no current rating or it has no value; in that case the rate row
        // keeps its previous selection.
        viewModel?.getCurrentRating()?.let { rating ->
            rating.rating?.toInt()?.let { ratingInt ->
                rateItemsContainer?.setSelectedPosition(ratingInt)
            }
        }

        // Rating Item
        rateItemsContainer?.setData(viewModel?.repo?.chatState?.questionnaire?.mapNotNull { rating ->
            OrderingStateAndCurlRecorder.feedbackRatingViewData(rating)
        })
        // The rate row's items come from repo.chatState, not from the feedback argument, although
        // the two are the same object on the first bind.
        rateItemsContainer?.setInteraction(FeedbackRateListener(this))

        OrderingStateAndCurlRecorder.feedbackRatingViewData(viewModel?.getCurrentRating())?.let { renderTags(it) }
    }

    /**
     * isShown swaps the retry layout with the form (app bar, scroll view, submit bar), and
     * showLoader only toggles the retry layout's progress bar.
     */
    fun showRetryState(isShown: Boolean, showLoader: Boolean) {
        retryLayout?.setProgressBarVisibility(showLoader)
        if (isShown) {
            retryLayout?.visibility = VISIBLE
            appBarLayout?.visibility = GONE
            scrollView?.visibility = GONE
            submitButtonContainer?.visibility = GONE
        } else {
            retryLayout?.visibility = GONE
            appBarLayout?.visibility = VISIBLE
            scrollView?.visibility = VISIBLE
            submitButtonContainer?.visibility = VISIBLE
        }
        // The retry screen counts as visible only when it is shown without its loader. For
        // example, (true, true) gives false and sends no event if false was stored. (true, false)
        // then gives true and tracks RETRY_SCREEN_VISIBLE. Repeating (true, false) tracks nothing.
        val currentState = isShown && !showLoader
        if (this.retryScreenVisible != currentState) {
            ChatEventTracker.trackEventWithMap(
                if (currentState) "RETRY_SCREEN_VISIBLE" else "RETRY_SCREEN_GONE",
                mapOf(
                    Pair("screen_name", "feedback_screen"),
                    Pair("retryButtonEnabled", retryLayout?.getRefreshButtonVisibility().toString()),
                    Pair("feedback_id", feedbackId.toString())
                ))
        }
        this.retryScreenVisible = currentState
    }

    fun renderTags(data: FeedbackRatingViewData) {
        // Clears the layout first, because questionLiveData calls this on every selection and
        // would otherwise stack duplicate question views. If questions is null, the layout is left
        // empty.
        tagsLayout?.removeAllViews()
        data.questions?.forEach { question ->
            FeedbackQuestionView(this, itemListener).apply {
                setData(question)
                tagsLayout?.addView(this)
            }
        }
    }

    /**
     * The back-arrow listener is set again on every bind. A null formTitle falls back to the
     * add-review string resource.
     */
    fun bindTitle(formTitle: String?) {
        backArrow?.setOnClickListener { finish() }
        ViewUtils.setTextData(
            titleView,
            TextData.fromTextModel(
                textType = 25,
                text = formTitle
                    ?: ChatSdkInitializer.application.getString(R.string.chat_sdk_add_review),
                colorRes = R.color.sushi_grey_900
            )
        )
    }

    // Listener for question option selection and text input
    inner class ItemSelectionListener : FeedbackQuestionView.QuestionInteraction {
        /**
         * Finds the question by id in chatState.currentQuestion and the option by id inside that
         * question. An unknown id leaves both null, so nothing is toggled, but submit is still
         * enabled.
         */
        override fun onSelectionChange(questionId: Int, optionId: Int) {
            viewModel?.apply {
                val chatState = repo.chatState
                val selectedQuestion =
                    chatState?.currentQuestion?.questions?.firstOrNull { it.questionId == questionId }
                val selectedOption =
                    selectedQuestion?.answers?.firstOrNull { it.id == optionId }
                // Selecting an unselected option in a singleSelect question clears the others
                // first. Example: A is selected and the user taps B, so A is cleared and B is set.
                // Tapping B again deselects it and leaves no option selected. Other question types
                // toggle each option on its own.
                if (selectedOption?.selected == false && selectedQuestion?.questionType == "singleSelect")
                    selectedQuestion.answers?.forEach { it.selected = false }
                selectedOption?.selected = !(selectedOption?.selected ?: false)
                // This post triggers the questionLiveData observer in onCreate, which rebuilds all
                // question views from the current rating.
                questionLiveData.postValue(selectedQuestion)
                submitEnabled.postValue(true)
            }
        }

        /**
         * The text is stored on the question without posting questionLiveData, so the question
         * views are not rebuilt while the user types.
         */
        override fun onTextChange(questionId: Int, inputText: String) {
            viewModel?.apply {
                val chatState = repo.chatState
                val selectedQuestion =
                    chatState?.currentQuestion?.questions?.firstOrNull { it.questionId == questionId }
                selectedQuestion?.let {
                    selectedQuestion.answerText = inputText
                }
                submitEnabled.postValue(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        findViews()
        conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        feedbackId = intent.getStringExtra("feedbackId")
        // When the activity is already finishing or destroyed, viewModel stays null, and every
        // later viewModel?. call in onCreate is skipped, including fetchFeedback.
        val activity: FeedbackActivity? = (this).takeIf {
            !it.isFinishing and !it.isDestroyed
        }
        activity?.let {
            val service = RetrofitHelper.createService(
                ChatCoreApiService::class.java, "CHAT"
            )
            val repo = ChatDataRepo(service)
            // The provider is scoped to this activity, so the same view model instance survives
            // configuration changes.
            viewModel = ViewModelProvider(it, FeedbackViewModel.Factory(repo)).get(
                FeedbackViewModel::class
            )
        }

        viewModel?.feedbackLiveData?.let {
            observeLiveData(it, this, { feedback ->
                showRetryState(false, false)
                bindFeedbackData(feedback)
            })
        }
        viewModel?.stateLiveData?.let {
            observeLiveData(it, this, { session -> finishWithSession(this, session) })
        }
        viewModel?.errorLiveData?.let {
            // A submit error only restores the submit button; the user's answers stay as they are.
            observeLiveData(it, this, { resetSubmitState(this) })
        }
        viewModel?.questionLiveData?.let {
            observeLiveData(it, this, { _ ->
                OrderingStateAndCurlRecorder.feedbackRatingViewData(viewModel?.getCurrentRating())?.let { data -> renderTags(data) }
            })
        }
        viewModel?.submitEnabled?.let {
            // A null value counts as false, so the button is disabled.
            observeLiveData(it, this, { enabled -> submitButton?.isEnabled = enabled == true })
        }

        // Read again only for tracking. A missing extra produces the text "null" in var1.
        val ratingVData = intent.getSerializableExtra("feedbackRatingViewData")
                as? FeedbackRatingViewData
        ChatEventTracker.trackEventWithMap(
            "OPENED_CSAT",
            mapOf(
                Pair("var1", ratingVData?.ratingName.toString()),
                Pair("feedback_id", feedbackId.toString())
            ))
        scrollView?.setBackgroundColor(
            ViewUtils.getColorFromToken(
                this,
                ColorToken.COLOR_BACKGROUND_PRIMARY))
        // The button is left unclickable with its text blanked until resetSubmitState restores it,
        // which keeps it from sending a second submit while one is running.
        submitButton?.setOnClickListener {
            progressBar?.visibility = VISIBLE
            submitButton?.text = ""
            submitButton?.isClickable = false
            viewModel?.submitFeedback(conversationId)
        }
        submitButton?.let { it.setButtonColor(ChatUiKitAccessor.getStatusBarHeight(it.context)) }
        retryLayout?.setData(SharedKitHelpers.chatRetryNoContentData())
        retryLayout?.setInteraction(FeedbackRetryListener(this))

        // Runs last, so that every observer above is registered before any data arrives.
        viewModel?.fetchFeedback()
    }

    /**
     * Must run after setContentView. An id that is missing from the layout leaves its field null,
     * and every use of the field is null-safe.
     */
    private fun findViews() {
        appBarLayout = findViewById(R.id.appBarLayout)
        backArrow = findViewById(R.id.back_arrow)
        experienceView = findViewById(R.id.experience)
        noFeedbackImageView = findViewById(R.id.no_feedback_image_view)
        noFeedbackMessage = findViewById(R.id.no_feedback_message)
        noFeedbackTitle = findViewById(R.id.no_feedback_title)
        noFeedbackView = findViewById(R.id.no_feedback_view)
        progressBar = findViewById(R.id.progress_bar)
        rateItemsContainer = findViewById(R.id.rate_items_container)
        ratingText = findViewById(R.id.rating_text)
        retryLayout = findViewById(R.id.retry_layout)
        scrollView = findViewById(R.id.scrollView)
        submitButton = findViewById(R.id.submit_button)
        submitButtonContainer = findViewById(R.id.submit_button_container)
        tagsLayout = findViewById(R.id.tagsLayout)
        titleView = findViewById(R.id.titlee)
    }

    companion object {
        @Throws(ChatSdkInitializationException::class)
        fun resetSubmitState(activity: FeedbackActivity) {
            activity.progressBar?.visibility = GONE
            activity.submitButton?.text = ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_submit_review)
            activity.submitButton?.isClickable = true
        }

        /**
         * Finishes only when the session carries no feedback, or when the session itself is null.
         * It returns result code 555 with the session as the "session" extra. A session that still
         * has feedback leaves the screen open.
         */
        fun finishWithSession(activity: FeedbackActivity, session: SessionInfo?) {
            if (session?.feedback == null) {
                val intent = Intent()
                intent.putExtra("session", session)
                activity.setResult(555, intent)
                activity.finish()
            }
        }

        /**
         * The extra keys must match those read in onCreate and bindFeedbackData. feedbackId
         * defaults to null, which is tracked as the text "null".
         */
        fun createIntent(context: Context, feedback: Feedback?, feedbackViewData: FeedbackRatingViewData?, conversationId : String ?, feedbackId : String? = null): Intent {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("feedback", feedback)
            intent.putExtra("feedbackRatingViewData", feedbackViewData)
            intent.putExtra("EXTRA_CONVERSATION_ID", conversationId )
            intent.putExtra("feedbackId", feedbackId)
            return intent
        }
    }
}
