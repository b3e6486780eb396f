package com.application.services.partner.ads.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.organisms.navigation.SushiTabLayout

/**
 * View references of the ads_create_budget_fragment_2 layout (the create-ad budget step). The
 * names its observers use for the same views: budgetList = budgetListView (the budget rows),
 * priceList = listView (the bottom price rows), continueButton = btnAction, loadingView =
 * progressBar.
 */
class AdsCreateBudgetBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val tabLayout: SushiTabLayout,
    val budgetListView: RecyclerView,
    val noContentView: NoContentView,
    val progressBar: ProgressBar,
    val headerTitle: SushiTextView,
    val listView: RecyclerView,
    val btnAction: SushiButton,
    val tvSupport: SushiTextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    val budgetList: RecyclerView
        get() = budgetListView

    val priceList: RecyclerView
        get() = listView

    val continueButton: SushiButton
        get() = btnAction

    val loadingView: ProgressBar
        get() = progressBar

    companion object {
        @JvmStatic
        fun bind(view: View): AdsCreateBudgetBinding = AdsCreateBudgetBinding(
            view as LinearLayout,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.tabLayout),
            view.findViewById(R.id.budgetListView),
            view.findViewById(R.id.noContentView),
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.headerTitle),
            view.findViewById(R.id.listView),
            view.findViewById(R.id.btnAction),
            view.findViewById(R.id.tvSupport),
        )
    }
}
