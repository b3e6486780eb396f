package com.application.services.partner.ui.snippet

/** The growth home and onboarding pages: a page of snippets, under the name their APIs use. */
typealias GrowthHomeData = SnippetResponse
