/*
 * Loads meetings for the current user view mode and folds the outcome into the view model's state
 * flow. The loading flag is set first. Success fills the curated list, the title, an empty-state
 * view and an optional floating button. Failure clears loading and posts a one-shot error.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.snippet.model.FabConfigUpdater
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.zomato.commons.helpers.ListUtils2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extension on MeetingsViewModel, so it reads and writes that model's _state, repo,
 * snippetCurator, allItems and markdownParser directly.
 */
internal suspend fun MeetingsViewModel.getMeetingsData() {
    _state.update {
        it.copy(isLoading = true)
    }
    repo.getMeetingsData(PartnerSettings.userViewMode).onSuccess {
        _state.update { state ->
            val data = snippetCurator.curate(items = it.results)
            // allItems also points at the curated list, and it is set from inside the update
            // lambda.
            allItems = data
            state.copy(
                uiList = data,
                isLoading = false,
                pageTitle = it.title,
                ncv = if (data.isEmpty()) NoContentViewStateData(
                    title = TextData(
                        AppContextHolder.mContext.resources.getString(R.string.no_meetings),
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                        fontWeight = 600
                    ).apply { layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_base) },
                    type = 3,
                    imageData = ImageData(imageResDrawable = R.drawable.ic_no_complaints),
                ).apply { layoutConfigData = LayoutConfigData(R.dimen.spacing_spacial) } else null,
                addButton = it.buttonData?.let { t -> withContext(Dispatchers.Default) {
                        // Button data is built on the Default dispatcher. Because update is
                        // inline, this suspending call runs inside its compare-and-set loop and
                        // can run again on contention.
                        FabConfigUpdater(
                            t, markdownParser
                        ).getFabData(this)
                    } }
            )
        }
    }.onFailure {
        // copy keeps the current uiList, so content already shown stays in place after a failed
        // reload.
        _state.update { state ->
            state.copy(
                isLoading = false,
                errorMessage = it.message?.let { message -> OneShotValue(message) },
                // The error screen replaces the content only when nothing is shown yet
                ncv = if (ListUtils2.isEmpty(state.uiList)) NoContentViewStateMapper.forException(it) else null
            )
        }
    }
}
