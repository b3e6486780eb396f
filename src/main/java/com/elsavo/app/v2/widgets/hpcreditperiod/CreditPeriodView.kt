/*
 * Shows a credit period label between two arrow buttons and reports analytics when an arrow is
 * tapped. bind reads an HPCreditPeriodWidgetConfig: the period text goes to iconText, and each
 * arrow is enabled and coloured by whether its previous or next transaction exists. Tapping an
 * arrow passes that transaction and the config's viewModel to trackCtaClick, which sends the
 * period dates and the transaction's tracking params.
 */
package com.elsavo.app.v2.widgets.hpcreditperiod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ThumbnailBinding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditTransactions
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class CreditPeriodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated with attachToRoot false and then added once in init, so the thumbnail root becomes
     * this layout's only child.
     */
    private val binding: ThumbnailBinding by lazy {
        ThumbnailBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    /**
     * Any other config type throws ClassCastException. Each call resets the text, icons, enabled
     * state and click handlers, so a reused view shows only the latest model.
     */
    override fun bind(model: HPWidgetConfig) {
        (model as HPCreditPeriodWidgetConfig).apply {
            binding.iconText.text = creditPeriod

            val ic_goback =
                R.drawable.ic_left_arrow_grey_round_bg
            val ic_goforward =
                R.drawable.ic_left_arrow_red_round_bg


            // A side that has a transaction gets the red arrow and is enabled. A side without one
            // gets the grey arrow and is disabled.
            val prevIcon = if (prevTransaction != null) ic_goforward else ic_goback
            // The previous-period arrow is the layout's secondaryImage, and the next-period arrow
            // below is primaryImage.
            val primaryIv = binding.secondaryImage
            primaryIv.isEnabled = prevTransaction != null
            Glide.with(context).load(prevIcon).into(primaryIv)

            val nextIcon = if (nextTransaction != null) ic_goforward else ic_goback
            val secondaryIv = binding.primaryImage
            secondaryIv.isEnabled = nextTransaction != null
            Glide.with(context).load(nextIcon).into(secondaryIv)
            // The same left arrow asset is rotated to point right
            secondaryIv.rotation = 180F


            primaryIv.setOnViewClick {
                trackCtaClick(
                    this@CreditPeriodView,
                    this.prevTransaction,
                    this.viewModel
                )
            }
            secondaryIv.setOnViewClick {
                trackCtaClick(
                    this@CreditPeriodView,
                    this.nextTransaction,
                    this.viewModel
                )
            }
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        /**
         * Sends both actions only when the transaction and its start and end dates are all
         * non-null. With a null transaction, as on a disabled arrow, or a missing date, it sends
         * nothing.
         */
        fun trackCtaClick(
            view: CreditPeriodView,
            transactions: CreditTransactions?,
            viewModel: BaseHPVM<*, *>?,
        ) {
            val startDate = transactions?.startDate
            val endDate = transactions?.endDate
            if (transactions != null && startDate != null && endDate != null) {
                viewModel?.trackAction(
                    Pair(startDate, endDate),
                    "action_credit_period_cta_click"
                )
                viewModel?.trackAction(
                    transactions.trackingParams,
                    "action_credit_period_cta_click_tracking"
                )
            }
        }
    }
}
