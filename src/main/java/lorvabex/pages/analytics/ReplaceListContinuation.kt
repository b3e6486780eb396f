package lorvabex.pages.analytics

import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.usecase.ReplaceListUseCase
import kotlinx.coroutines.flow.update

/**
 * A null action leaves the state untouched.
 */
internal suspend fun AnalyticsViewModel.replaceList(clickAction: ReplaceListAction?) {
    val action = clickAction ?: return

    // update retries the lambda if the state changes concurrently, so it must stay free of side
    // effects.
    _state.update {
        it.copy(
            uiList = ReplaceListUseCase().execute(action, it.uiList)
        )
    }
}
