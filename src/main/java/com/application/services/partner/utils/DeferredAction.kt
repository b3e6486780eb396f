/*
 * Runs one of three deferred UI actions picked by an integer mode, casting target and payload to
 * the types that mode expects. Mode 0 restarts the app from a Context and an Intent. Mode 1 pads a
 * horizontal pill list's RecyclerView beside a pill. Any other mode starts a fade-in on a tips
 * snippet with the given text. The flag means something different in each mode, and a target or
 * payload of the wrong type throws ClassCastException when run.
 */
package com.application.services.partner.utils

import android.content.Context
import android.content.Intent
import com.application.services.partner.R
import com.application.services.uikit.utils.showShortToast
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3View
import kotlin.system.exitProcess

class DeferredAction : Runnable {
    private val mode: Int
    private val flag: Boolean
    private val target: Any?
    private val payload: Any?

    constructor(mode: Int, target: Any?, payload: Any?, flag: Boolean) {
        this.mode = mode
        this.flag = flag
        this.target = target
        this.payload = payload
    }

    /**
     * Fixes the mode at 1, so this instance always takes the pill padding branch.
     */
    constructor(flag: Boolean, target: HorizontalPillView, payload: PillView) : this(
        1,
        target,
        payload,
        flag
    )

    override fun run() {
        when (this.mode) {
            0 -> {
                val context1 = target as Context
                val intent = payload as Intent
                if (flag) {
                    context1.showShortToast("Restarting app")
                }
                // Finishing every activity in the task before starting the intent leaves only the
                // new activity. exitProcess then ends this process, so nothing after startActivity
                // runs.
                val activity1 = ViewUtils2.getActivity(context1)
                if (activity1 != null) {
                    activity1.finishAffinity()
                }
                context1.startActivity(intent)
                exitProcess(0)
            }
            1 -> {
                target as HorizontalPillView
                this.payload as PillView
                val flipView = target.recyclerView
                // Uses the pill's width, which reads 0 before layout, so run this only after the
                // pill is laid out. A true flag pads the left side and a false flag pads the
                // right; for example, a 120px pill minus 4px of micro spacing gives 116px.
                if (this.flag) {
                    flipView.setPadding(
                        payload.width - AtomicLibUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                        AtomicLibUtils.getDimensionPixelSize(R.dimen.size_3),
                        0,
                        AtomicLibUtils.getDimensionPixelSize(R.dimen.size_3)
                    )
                } else {
                    flipView.setPadding(
                        0,
                        AtomicLibUtils.getDimensionPixelSize(R.dimen.size_3),
                        payload.width - AtomicLibUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                        AtomicLibUtils.getDimensionPixelSize(R.dimen.size_3)
                    )
                }
            }
            else -> {
                val tipsSnippetType3View = target as TipsSnippetType3View
                val textData2 = payload as TextData2
                tipsSnippetType3View.runFadeInTransition(this.flag, textData2)
            }
        }
    }
}
