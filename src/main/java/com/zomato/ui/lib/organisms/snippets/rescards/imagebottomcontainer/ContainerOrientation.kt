package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

/**
 * How the items of an image tag bottom container are laid out; readers match it by name, and
 * anything other than HORIZONTAL is treated as vertical.
 */
enum class ContainerOrientation {
    HORIZONTAL,
    VERTICAL,
}
