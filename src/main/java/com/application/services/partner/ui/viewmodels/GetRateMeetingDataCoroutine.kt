/*
 * Loads a meeting's rating form into RateMeetingViewModel's state flow and turns the response into
 * unselected RateMeetingRating items. Loading is set and ncv cleared first. On success the
 * selection bounds, rating list and raw response are stored. On failure loading stops and an error
 * is recorded.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.RateMeetingQuestion
import com.application.services.partner.data.RateMeetingRating
import com.application.services.partner.data.RateMeetingTag
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.flow.update

suspend fun getRateMeetingDataCoroutine(
    viewModel: RateMeetingViewModel,
    meetingId: String,
    sessionId: String,
) {
    viewModel.mutableState.update {
        it.copy(isLoading = true, ncv = null)
    }

    // The min and max tag selections change only when the response carries them, so otherwise the
    // earlier values (1 and 3 by default) stay.
    viewModel.repo.getRateMeetingData(meetingId, sessionId).onSuccess { response ->
        response.minTagSelect?.let { viewModel.minSelections = it }
        response.maxTagSelect?.let { viewModel.maxSelections = it }

        val rateList = response.questions

        // Each entry finds its question by questionsListIndex (0 when null) and its tag group by
        // tagsListIndex. An index outside the lists gives an empty title or null tags instead of
        // throwing, so questionsListIndex 2 with two questions yields title "".
        val ratingDataList = response.ratingData?.map {
            val backgroundColor = AppContextHolder.mContext.resources.getColor(
                R.color.sushi_blue_500, AppContextHolder.mContext.theme
            )
            val selectedTagColor = AppContextHolder.mContext.resources.getColor(
                R.color.nps_selected_tag_color, AppContextHolder.mContext.theme
            )
            RateMeetingRating(
                selected = false,
                rating = it?.rating ?: 0,
                ratingColor = backgroundColor,
                question = RateMeetingQuestion(
                    title = rateList?.getOrNull(it?.questionsListIndex ?: 0)?.mainQuestion.orEmpty(),
                    tags = it?.tagsListIndex?.let { index ->
                        response.tags?.getOrNull(
                            index
                        )?.map { tagData ->
                            RateMeetingTag(
                                title = tagData?.title ?: "",
                                selected = false,
                                tagColor = selectedTagColor
                            )
                        }
                    })
            )
        }.orEmpty()

        // The ratings are published in a separate update before rateMeetingData, so a collector
        // may briefly see new ratings while loading is still true.
        viewModel.mutableState.update {
            it.copy(ratingList = ratingDataList)
        }

        viewModel.mutableState.update {
            it.copy(
                rateMeetingData = response,
                isLoading = false
            )
        }
    }.onFailure { failure ->
        val message = failure.message
        viewModel.mutableState.update {
            it.copy(
                isLoading = false,
                ncv = if (it.rateMeetingData == null) {
                    NoContentViewStateMapper.forException(failure)
                } else {
                    null
                },
                errorMessage = message?.let { msg -> OneShotValue(msg) }
            )
        }
    }
}
