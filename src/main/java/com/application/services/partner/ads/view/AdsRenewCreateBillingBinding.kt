package com.application.services.partner.ads.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.google.android.material.appbar.AppBarLayout

/**
 * View references of the fragment_ads_renew_create_billing layout (the renew billing screen):
 * [group] holds the page (app bar, list and action button), shown or hidden as one.
 */
class AdsRenewCreateBillingBinding private constructor(
    private val rootView: FrameLayout,
    val group: CoordinatorLayout,
    val appBar: AppBarLayout,
    val contentLayout: LinearLayout,
    val imageView: ImageView,
    val titleText: TextView,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
    val actionButton: Button,
    val progressBar: ProgressBar,
    val noContentView: NoContentView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdsRenewCreateBillingBinding {
            val root = inflater.inflate(R.layout.fragment_ads_renew_create_billing, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): AdsRenewCreateBillingBinding = AdsRenewCreateBillingBinding(
            view as FrameLayout,
            view.findViewById(R.id.group),
            view.findViewById(R.id.appBar),
            view.findViewById(R.id.contentLayout),
            view.findViewById(R.id.imageView),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.actionButton),
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.noContentView),
        )
    }
}
