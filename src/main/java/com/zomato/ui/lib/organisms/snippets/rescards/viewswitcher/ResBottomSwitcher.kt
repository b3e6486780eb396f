/*
 * Merges the switcher contract, communicator and action callback roles into one interface.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.lib.molecules.SwitcherCommunicator

interface ResBottomSwitcher<T, U> : SwitcherContract<T>, SwitcherCommunicator<T>, ActionCallback<U>
