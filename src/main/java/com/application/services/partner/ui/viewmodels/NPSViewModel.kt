/*
 * Drives a multi-step NPS survey screen. loadSurvey turns an NPSData2 into rating options, each
 * carrying its first-level tags and a follow-up question per tag, and response holds the chosen
 * option whose tags carry selected flags. advanceStep moves step from 1 to 2 with follow-up tags
 * built from that choice, or straight to 3 when there is nothing to follow up, and then from 3 to
 * 4 to close. updateCanSubmit and the header and tag text helpers read the same step, response and
 * tagItems state, so they give current answers only after that state changes. Submission sets the
 * success step at once and sends analytics, preference flags and any free-text feedback from a
 * background coroutine.
 */
package com.application.services.partner.ui.viewmodels

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.NPSData2
import com.application.services.partner.data.model.ShareFeedbackData
import com.application.services.partner.ui.viewrenderers.NpsQuestionData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.resolveColor
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Holds survey state for one screen instance; loadSurvey must run before the step logic reads
 * thresholds or CTAs, because every lookup falls back to a default or null while surveyData is
 * null.
 */
class NPSViewModel : ViewModel() {
    companion object {
    }

    val canSubmitLiveData: LiveData<Boolean> get() = canSubmit
    /**
     * Stays null until updateCanSubmit or submitFeedback first runs; on step 2 it can also become
     * null when tagItems has no value.
     */
    private val canSubmit = MutableLiveData<Boolean>()
    val stepLiveData: LiveData<Int> get() = step
    /**
     * Public and mutable, and nothing here sets it to 1, so the starting step is written from
     * outside; the values used are 1 rating and tags, 2 follow-up tags, 3 success and 4 closed.
     */
    val step = MutableLiveData<Int>()
    /** Fires when the success screen is closed (step 3 to 4); the screen then leaves. */
    val closeScreenLiveData: LiveData<Boolean> get() = closeScreen
    private val closeScreen = MutableLiveData<Boolean>()
    /**
     * The rating option the user picked, with its tags' selected flags; every step and the
     * submission read it.
     */
    var response: NpsRating? =null
    var submitted = false
    var surveyData: NPSData2? =null
    val ratingItemsLiveData: LiveData<List<NpsRating>> get() = ratingItems
    private val ratingItems = MutableLiveData<List<NpsRating>>()
    val tagItemsLiveData: LiveData<List<NpsQuestionData>> get() = tagItems
    private val tagItems = MutableLiveData<List<NpsQuestionData>>()
    /**
     * Defaults only: loadSurvey replaces all four, this one from maxTagSelect and tagThreshold
     * from maxChildTag.
     */
    var ratingScaleMax: Int = 3
    var minSelectedTags: Int = 1
    var minChildTag: Int = 1
    var tagThreshold: Int = 2
    var feedbackText: String = ""

    /**
     * Taken when the view model is created; submission reports the seconds since then.
     */
    private val startTimeMillis = System.currentTimeMillis()
    var showIntro = true

    /**
     * Outside step 2, with minSelectedTags 1 and tags A selected and B not, the count is 1 and
     * submit is enabled; with no rating it is false, and a rating without a question or tags needs
     * no selection. On step 2, one follow-up question reaching minChildTag selected tags is
     * enough, not all of them.
     */
    fun updateCanSubmit() {
        canSubmit.value = if (step.value != 2) {
            val tags = response?.question?.tags
            when {
                response == null -> false
                response?.question == null -> true
                tags.isNullOrEmpty() -> true
                else -> (tags?.count { it.selected } ?: 0) >= minSelectedTags
            }
        } else {
            tagItems.value?.any { item ->
                (item.question?.tags?.count { it.selected } ?: 0) >= minChildTag
            }
        }
    }

    /**
     * Both the success and closed steps count as final, as does the submitted flag.
     */
    fun isOnFinalScreen(): Boolean {
        return submitted || step.value == 3 || step.value == 4
    }

    fun getHeaderText(): String? {
        return when (step.value) {
            1 -> {
                // If a non-promoter's selected tags all have follow-up questions with no tags, step 1
                // will submit without a step 2, so the child screen's CTA is shown here instead.
                val hideNextScreen = !isPromoter(response?.rating) && response?.question?.tags?.filter { it.selected }.let {
                    // The emptiness check keeps a rating with no selected tags from matching,
                    // since all() is true on an empty list.
                    !it.isNullOrEmpty() && it.all { tag2 -> tag2.question?.tags.isNullOrEmpty() }
                }
                (if (hideNextScreen) surveyData?.npsChildScreenData?.cta else null) ?: surveyData?.npsHomeScreenData?.cta
            }

            2 -> surveyData?.npsChildScreenData?.cta
            3 -> surveyData?.successScreenData?.cta
            else -> null
        }
    }

    /**
     * For each selected top-level tag, takes the selected titles of its follow-up tags and joins
     * them with ", "; Speed with Late and Cold selected plus Price with none gives "Late, Cold".
     */
    fun getSelectedTagsText(): String {
        // Last level tags:
        return mutableListOf<String>().apply {
            response?.question?.tags?.filter { it.selected }
                ?.forEach { item ->
                    addAll(item.question?.tags?.filter { it.selected }
                        ?.map { it.title} ?: emptyList())
                }
        }.joinToString()
    }

    /** The same texts under the names the NPS screen calls. */
    fun headerText(): String? = getHeaderText()

    fun selectedTagsText(): String = getSelectedTagsText()

    fun selectedTagLabels(): String = getSelectedTagLabels()

    /**
     * Selected top-level titles joined with ", "; an empty string when nothing is picked or there
     * is no response.
     */
    fun getSelectedTagLabels(): String {
        return response?.question?.tags
            ?.filter { it.selected }
            ?.joinToString { it.title} ?: ""
    }

    /**
     * surveyData is assigned first because isPromoter, called while the tags are built, reads
     * promoterMinRating from it.
     */
    fun loadSurvey(context: Context, data: NPSData2) {
        this.surveyData = data
        ratingScaleMax = data.maxTagSelect ?: 3
        minSelectedTags = data.minTagSelect ?: 1
        minChildTag = data.minChildTag ?: 1
        tagThreshold = data.maxChildTag ?: 2
        // One NpsRating per rating entry, and a missing rating list gives none. The question and
        // tag list are looked up by index with getOrNull, so a missing or out-of-range index
        // yields an empty question text or null tags rather than an exception.
        ratingItems.value = data.npsRatingData?.map {
            val nonSelectedColor = AppContextHolder.mContext.resources.getColor(R.color.nps_selected_tag_color, AppContextHolder.mContext.theme)
            NpsRating(false, rating = it.rating ?: 0,
                ratingColor = resolveColor(context, it.color)
                    ?: AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme),
                question = data.npsQuestions?.getOrNull(it.questionsListIndex ?: 0).let { question ->
                    val questionText = question?.mainQuestion ?: ""
                    val childQuestionPrefix = question?.childQuestionPrefix ?: ""
                    // Inside these nested lambdas, it still means the rating entry, so
                    // tagsListIndex here and the rating in the promoter check below come from that
                    // entry.
                    Question(questionText, it.tagsListIndex?.let { index ->
                        data.npsTagsList?.getOrNull(index)?.map { tag ->
                            Tag2(title =  tag.title ?: "", selected = false, color = nonSelectedColor,
                                question = Question(
                                    SpannableStringBuilder()
                                        .append(childQuestionPrefix).append(" ")
                                        .apply {
                                            // Non-promoters get the tag title quoted and bold
                                            // after the prefix: prefix Why and tag Speed give Why
                                            // 'Speed' with 'Speed' bold. Promoters see only the
                                            // prefix and a space.
                                            if (!isPromoter(it.rating)) {
                                                val start = length
                                                append("'${tag.title}'")
                                                setSpan(
                                                    StyleSpan(Typeface.BOLD),
                                                    start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                        },
                                    tag.tags?.map { tag2Title ->
                                        Tag2(tag2Title ?: "", selected = false, color = nonSelectedColor, question = null)
                                    }
                                )
                            )
                        }
                    })
                }
            )
        } ?: listOf()
    }

    /**
     * A null rating counts as 0; without promoterMinRating the cut-off is 9, so 9 and 10 are
     * promoters and 8 is not.
     */
    fun isPromoter(rating: Int?): Boolean {
        return (rating ?: 0) >= (surveyData?.promoterMinRating ?: 9)
    }

    /** The success animation plays for promoter ratings only. */
    fun shouldShowSuccessAnimation(rating: Int?): Boolean = isPromoter(rating)

    /**
     * Calls made while step is null or 4 do nothing.
     */
    fun advanceStep() {
        when (step.value) {
            1 -> {
                mutableListOf<NpsQuestionData>().apply {
                    // Promoters always get exactly one follow-up question, so step 1 never submits
                    // directly for them.
                    if (isPromoter(response?.rating)) {
                        val selectedIndexList = arrayListOf<Int>()
                        var mainQuestion : CharSequence? = null
                        response?.question?.tags?.forEachIndexed { i, item ->
                            if (item.selected) {
                                selectedIndexList.add(i)
                                // With several selected tags, the follow-up title of the last
                                // selected one wins.
                                mainQuestion = item.question?.title
                            }
                        }
                        // Indices are removed highest first so that earlier removals don't shift
                        // later ones: selected [1,3] on [a,b,c,d,e] removes d, then b, leaving
                        // [a,c,e]; in ascending order it would remove b and then e.
                        selectedIndexList.reverse()
                        // Removal works on a new mutable list, so surveyData keeps its full
                        // promoter list.
                        val childTags = surveyData?.promoterChildTagsList?.toMutableList()?.also { list ->
                            selectedIndexList.forEach { index ->
                                if (index >= 0 && index < list.size) {
                                    list.removeAt(index)
                                }

                            }
                        }?.map { title ->
                            Tag2(title ?: "", selected = false, color = AppContextHolder.mContext.resources.getColor(R.color.nps_selected_tag_color, AppContextHolder.mContext.theme), question = null)
                        }
                        add(
                            NpsQuestionData(
                                question = Question(
                                    mainQuestion,
                                    childTags
                                )
                            )
                        )
                    } else {
                        // Non-promoters get one follow-up per selected tag that has its own tags;
                        // tags without follow-up options add nothing.
                        response?.question?.tags?.filter { it.selected }?.forEach { item ->
                            item.question.let {
                                if (!it?.tags.isNullOrEmpty()) {
                                    add(
                                        NpsQuestionData(
                                            question = it,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }.let {
                    // With nothing to follow up, step 2 is skipped and submission moves straight
                    // to the success step.
                    if (it.isEmpty()) {
                        submitFeedback()
                    } else {
                        tagItems.value = it.toTypedArray().toList()
                        step.value = 2
                        // Recomputed because the rule switches to the step-2 check once step is 2.
                        updateCanSubmit()
                    }
                }
            }
            2 -> {
                submitFeedback()
            }
            3 -> {
                step.value = 4
                closeScreen.value = true
            }
        }
    }

    private fun submitFeedback() {
        // Step and canSubmit are written on the calling thread before the coroutine starts, since
        // LiveData value writes must happen on the main thread; the coroutine below only reads
        // state.
        step.value = 3
        canSubmit.value = true

        viewModelScope.launch(Dispatchers.Default) {
            run {
                // Count of selected first-level tags; toString gives "null" when there is no
                // response, and the same holds for the rating.
                val nonPromoterSelect = response?.question?.tags?.count { it.selected}
                // The elapsed time is truncated to whole seconds, so 95,400 ms is reported as 95.
                AnalyticsEvent(
                    eventName = "mx_nps_submission",
                    tags = arrayOf(AppPreferences2.resId,
                        AppPreferences2.userId,
                        AppPreferences2.npsViewCount.toString(),
                        surveyData?.formId,
                        response?.rating.toString(),
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTimeMillis)
                        .toString(),
                        nonPromoterSelect.toString(),  //No. of tags selected at level 1
                        (tagItems.value?.run {
                            // Sums the selected tags across all follow-up questions; 2 selected in
                            // one and 1 in another gives 3.
                            sumOf { item -> item.question?.tags?.count { it.selected } ?: 0 }
                        } ?: 0).toString(),    //No. of tags selected at level 2
                        feedbackText,
                        AppPreferences2.permissionGroup)).send()

                AppPreferences2.putBoolean("is_nps_submitted", true)
                AppPreferences2.putLong(System.currentTimeMillis(), "nps_submit_ts")

                val isPromoter = isPromoter(response?.rating)

                // Sends one event per selected second-level tag under each selected first-level
                // tag; when none are selected, a single event carries the first-level title plus
                // good for promoters, or null otherwise.
                response?.question?.tags?.filter { it.selected }?.forEach { item ->

                    val selectedTags = item.question?.tags?.filter { it.selected }?.takeIf { it.isNotEmpty() }
                    selectedTags?.forEach {
                        AnalyticsEvent(
                            eventName = "mx_nps_submission_tags",
                            tags = arrayOf(AppPreferences2.resId,
                                AppPreferences2.userId,
                                AppPreferences2.npsViewCount.toString(), surveyData?.formId, item.title, it.title)).send()
                    }
                    ?: AnalyticsEvent(
                        eventName = "mx_nps_submission_tags",
                        tags = arrayOf(AppPreferences2.resId,
                            AppPreferences2.userId,
                            AppPreferences2.npsViewCount.toString(), surveyData?.formId, item.title, if (isPromoter) "good" else null)).send()
                }
                // Promoter follow-up picks live in the single step-2 question built from
                // promoterChildTagsList, so they are sent here separately.
                if (isPromoter) {
                    tagItems.value?.firstOrNull()?.question?.tags?.filter { it.selected }?.forEach { item ->
                        AnalyticsEvent(
                            eventName = "mx_nps_submission_tags",
                            tags = arrayOf(AppPreferences2.resId,
                                AppPreferences2.userId,
                                AppPreferences2.npsViewCount.toString(), surveyData?.formId, item.title)).send()
                    }
                }
                // Free text is shared only when it is not blank, formatted with the rating, or an
                // empty string when there is none.
                if (feedbackText.isNotBlank()) {
                    SettingsManager.shareFeedback(
                        ShareFeedbackData(AppContextHolder.mContext.resources.getString(R.string.nps_rating_feedback,
                            response?.rating ?: "",
                            feedbackText
                            ),
                            deviceInfo = AppUtils.getDeviceDescription()))
                }
            }
        }
    }
}
