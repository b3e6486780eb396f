package lorvabex.pages.analytics

import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import kotlin.jvm.internal.v
import kotlinx.coroutines.flow.update

/**
 * A null action leaves the state untouched.
 */
internal suspend fun AnalyticsViewModel.replaceList(clickAction: ReplaceListAction?) {
    val action = clickAction ?: return

    // update retries the lambda if stateFlow changes concurrently, so it must stay free of side
    // effects.
    stateFlow.update {
        it.copy(
            uiList = v.z0(action, it.uiList)
        )
    }
}
