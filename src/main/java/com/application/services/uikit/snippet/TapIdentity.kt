package com.application.services.uikit.snippet

/**
 * Which part of a stepper snippet was tapped, carried in the item handed to the listener:
 * nothing yet, the increase or the decrease button, or the snippet itself to expand it.
 */
enum class TapIdentity {
    DEFAULT,
    INCREASE,
    DECREASE,
    EXPAND
}
