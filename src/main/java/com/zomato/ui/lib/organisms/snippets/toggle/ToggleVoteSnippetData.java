package com.zomato.ui.lib.organisms.snippets.toggle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.snippets.BaseSnippetData;
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem;

/**
 * Data of the toggle vote snippet; its right button's click action is fired when the button is
 * tapped (a missing button fires nothing).
 */
public class ToggleVoteSnippetData extends BaseSnippetData implements SnippetItem {

    @Expose
    @SerializedName("right_button")
    private ButtonData rightButton;

    public ButtonData getRightButton() {
        return rightButton;
    }
}
