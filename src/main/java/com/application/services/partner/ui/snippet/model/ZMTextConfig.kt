package com.application.services.partner.ui.snippet.model

typealias ZMTextConfig = TextConfig
