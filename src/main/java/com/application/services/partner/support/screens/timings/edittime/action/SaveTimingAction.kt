/*
 * Decides whether the edited day's slots can be handed back or need the user's confirmation first.
 * The total duration is checked against minimum and maximum hours read from Firebase Remote
 * Config. Outside that window, unless skipDurationCheck is set, the state gets a
 * confirmationDialogEvent; otherwise it gets a resultEvent carrying a Bundle. All of the work runs
 * on Dispatchers.Default.
 */
package com.application.services.partner.support.screens.timings.edittime.action

import android.os.Bundle
import com.application.services.partner.support.screens.timings.edittime.EditTimeFragmentData
import com.application.services.partner.support.screens.timings.edittime.EditTimeState
import com.application.services.partner.ui.redux.Action
import com.application.services.partner.ui.redux.SuspendReducer
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This class takes care of saving the user input selected time slots by doing validation check. If the
 * validation is passed, then the time slots would be accepted else Alert dialog would be shown to re-confirm the time slots input.
 */
internal class SaveTimingAction(
    private val skipDurationCheck: Boolean,
    private val copyTimings: Boolean,
    private val fragmentData: EditTimeFragmentData?,
    private val utils: EditTimeActionUtils,
    private val markdownParser: MarkdownParser
) : Action, SuspendReducer<EditTimeState> {

    override suspend fun reduceSuspend(state: EditTimeState): EditTimeState? {
        return withContext(Dispatchers.Default) {
            if (state == null) return@withContext null
            // Remote Config values are whole hours converted to milliseconds, so a value of 4
            // gives 14,400,000 for comparison with utils.totalDuration.
            val minPartnerCommitmentDuration = TimeUnit.HOURS.toMillis(
                FirebaseRemoteConfig.getInstance().getLong("timings_diy_day_duration_hrs_min")
            )
            val maxPartnerCommitmentDuration = TimeUnit.HOURS.toMillis(
                FirebaseRemoteConfig.getInstance().getLong("timings_diy_day_duration_hrs_max")
            )
            val validTimeSlots = state.timeSlots
            val duration = utils.totalDuration(validTimeSlots)
            val fullDurationText = utils.formatTotalDuration(validTimeSlots)
            // Both bounds are inclusive: a total exactly equal to the minimum or the maximum
            // passes without a dialog.
            if (!skipDurationCheck && (duration < minPartnerCommitmentDuration || duration > maxPartnerCommitmentDuration)) {
                // The day title and the duration, wrapped in red-500 markup, fill the string
                // resource before MarkdownParser turns it into styled text.
                val markedText = markdownParser.parse(
                    text = AppContextHolder.mContext.resources.getString(
                        R.string.total_duration_set_for_x_is_y,
                        state.dayTitle,
                        "{red-500|$fullDurationText}"
                    ),
                    version = 1
                )
                val confirmationText = AppContextHolder.mContext.resources.getString(
                    R.string.are_you_sure_you_want_to_save_these_timings
                )
                // The dialog gets the styled summary and the question as a pair, and no result is
                // emitted in this branch.
                return@withContext state.copy(confirmationDialogEvent = OneShotValue(Pair(markedText, confirmationText)))
            }
            // Whoever handles resultEvent reads the fragment data, the slots as an array and the
            // copy flag under these keys.
            val bundle = Bundle().apply {
                putParcelable("arg_fragment_data", fragmentData)
                putParcelableArray("arg_time_slots", validTimeSlots.toTypedArray())
                putBoolean("arg_copy_timings", copyTimings)
            }
            state.copy(resultEvent = OneShotValue(bundle))
        }
    }
}
