package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Views of the notification settings screen: the back button, the "enable all" group with its
 * title, subtitle and switch, and the list of notification groups. There are no variables.
 */
public abstract class NotificationSettingsBase extends androidx.databinding.ViewDataBinding {

    public final HPImageView navigationButton;
    public final Group toggleAllContainer;
    public final HPTextView toggleAllSubtitle;
    public final SwitchCompat toggleAllSwitch;
    public final HPTextView toggleAllTitle;
    public final RecyclerView recyclerView;

    public NotificationSettingsBase(Object obj, View root, HPImageView navigationButton,
            Group toggleAllContainer, HPTextView toggleAllSubtitle, SwitchCompat toggleAllSwitch,
            HPTextView toggleAllTitle, RecyclerView recyclerView) {
        // Zero observable fields; every view reference is set once here.
        super(obj, root, 0);
        this.navigationButton = navigationButton;
        this.toggleAllContainer = toggleAllContainer;
        this.toggleAllSubtitle = toggleAllSubtitle;
        this.toggleAllSwitch = toggleAllSwitch;
        this.toggleAllTitle = toggleAllTitle;
        this.recyclerView = recyclerView;
    }
}
