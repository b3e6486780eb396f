package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Payload for an input text type 5 snippet: its OTP field gives up focus (see
 * InputTextViewRendererType5).
 */
object ClearEditTextFocus
