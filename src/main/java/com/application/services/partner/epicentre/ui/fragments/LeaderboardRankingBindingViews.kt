package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.epicentre.databinding.FragmentLeaderboardRankingBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView

/**
 * The page's no-content view, looked up in the layout; null when the layout has none. Kept beside
 * its users while NoContentView is outside the build (the binding is built).
 */
val FragmentLeaderboardRankingBinding.noContentView: NoContentView?
    get() = root.findViewById(R.id.noContentView)
