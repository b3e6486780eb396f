package com.application.services.partner.ui.usecase

/** The search over multi-line text snippet lists (see applySearch), shared by the meetings list. */
class MultilineTextSnippetSearchUseCase
