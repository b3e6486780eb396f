package com.application.services.partner.ads.view

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * View references of the ads_campaign_creation_status_fragment layout (a new campaign's creation
 * and payment status), built by the screen from the views it looks up; [variant] is the layout
 * variant the screen passes (0). The names the status observer reads of the same views: the status
 * list is listView, btn1 / btn2 the primary / secondary buttons, the loader progressBar, the empty
 * state noContentView.
 */
class AdsCreationStatusBinding(
    private val rootView: ConstraintLayout,
    val bottomButtons: LinearLayout,
    val btn1: SushiButton,
    val btn2: SushiButton,
    val infoRv: RecyclerView,
    val ncv: NoContentView,
    val pbLoading: ProgressBar,
    val variant: Int,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    val listView: RecyclerView
        get() = infoRv

    val primaryButton: SushiButton
        get() = btn1

    val secondaryButton: SushiButton
        get() = btn2

    val progressBar: ProgressBar
        get() = pbLoading

    val noContentView: NoContentView
        get() = ncv
}
