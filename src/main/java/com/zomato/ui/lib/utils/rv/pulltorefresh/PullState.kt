package com.zomato.ui.lib.utils.rv.pulltorefresh

/**
 * State of a pull on a list: how far it is pulled (translation), and, through its Listener, the
 * stage the pull is in, the direction it moves and the amount pulled.
 */
class PullState {

    var translation: Float = 0f

    enum class Stage {
        TRACKING,
        SETTLING,
        REFRESHING,
        COMPLETED
    }

    enum class Direction {
        UP,
        DOWN,
        IDLE
    }

    interface Listener {
        fun onStateChanged(state: Stage, direction: Direction, pullAmount: Float)
    }
}
