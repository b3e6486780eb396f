package com.zomato.sushilib.organisms.stacks

/**
 * The stack organism: the [StackLayout] under the name its scroll listeners use.
 */
typealias StackOrganism = StackLayout
