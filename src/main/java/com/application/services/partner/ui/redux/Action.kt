package com.application.services.partner.ui.redux

// Base interface for actions
interface Action
