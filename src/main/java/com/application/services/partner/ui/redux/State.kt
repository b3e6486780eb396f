package com.application.services.partner.ui.redux

// Base interface for the state
interface State
