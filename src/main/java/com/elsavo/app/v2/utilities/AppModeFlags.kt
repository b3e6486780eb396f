package com.elsavo.app.v2.utilities

/**
 * The small fixed sets of values the ordering module switches on: the app mode (express or
 * standard ordering), the kinds of widgets, video player states and the like.
 */
object AppModeFlags {

    /** The app's ordering mode; Normal, Standard and Elsavo all stand for the non-express mode. */
    enum class AppMode { Express, Standard, Normal, Elsavo }

    /** Mode as the screens name it; every value but Express and ExpressMode is the default one. */
    enum class Mode { Express, ExpressMode, Standard, Regular, DefaultMode }

    /** Mode of a single order. */
    enum class OrderMode { Express, Standard }

    enum class WidgetKind { Rail }

    /** Where an add-to-cart came from. */
    enum class CartSource { Shop }

    enum class WidgetEvent { ON_WIDGET_ADDED, ON_DATA_SET_CHANGED }

    enum class RequestType { DELETE }

    /** States a media view reports to its listener. */
    enum class PlayerState {
        STATE_START,
        STATE_PLAYER_READY,
        STATE_READY,
        STATE_BUFFERING,
        STATE_ENDED,
        STATE_STOP,
        STATE_ERROR
    }

    /** How a redirection is carried out. */
    sealed class RedirectType {
        object ActivityRedirection : RedirectType()
    }
}
