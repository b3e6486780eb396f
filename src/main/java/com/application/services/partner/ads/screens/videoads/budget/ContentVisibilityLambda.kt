package com.application.services.partner.ads.screens.videoads.budget

import android.view.View
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.video.toro.widget.Container
import kotlin.jvm.internal.Lambda

// Shows the no-content state for the given message and hides the content while a message is present.
class ContentVisibilityLambda(val budgetFragment: VideoAdsBudgetFragment) : Lambda<Unit>(1), Function1<Int?, Unit> {
    /**
     * A null message means content is shown; any non-null message hides the content and shows the
     * no-content view with a retry. If binding is null, nothing changes.
     */
    override fun invoke(it: Int?) {
        (budgetFragment.binding?.secondaryButton as NoContentView?)?.let { noContentLayout ->
            noContentLayout.updateContent(it, retryClickListener = RetryLambda(budgetFragment))
        }

        (budgetFragment.binding?.contentView as Container?)?.visibility = if (it == null) View.VISIBLE else View.GONE
    }
}
