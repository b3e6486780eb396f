package com.application.services.partner.ui.snippet.model
