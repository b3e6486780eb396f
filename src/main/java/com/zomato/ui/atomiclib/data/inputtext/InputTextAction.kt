package com.zomato.ui.atomiclib.data.inputtext

/**
 * The keyboard action of a text input: the first maps to IME_ACTION_DONE, the second to
 * IME_ACTION_NEXT.
 */
enum class InputTextAction {
    DONE,
    NEXT;

    companion object {
        /**
         * The action of this name ("done", "next", any case); null for any other.
         */
        @JvmStatic
        fun fromName(name: String?): InputTextAction? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
