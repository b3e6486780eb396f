package com.application.services.partner.epicentre.databinding

/** The lead list tab's binding (layout_leadlist_tab_fragment) under the name its state collector uses. */
typealias PartnerAppFragmentLeadListTabBinding = FragmentGrowthCentreBinding
