package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of adapter_item_hp_rest_setup_note: the header and the container that the note rows go
 * into. OrderNotesBinding is the implementation that DataBinderMapperImpl creates.
 */
public abstract class AdapterItemHpRestSetupNoteBinding extends androidx.databinding.ViewDataBinding {
    public final HPIconTextView titleTv;
    public final LinearLayoutCompat orderNotesContainer;

    public AdapterItemHpRestSetupNoteBinding(Object bindingComponent, View root, HPIconTextView titleTv, LinearLayoutCompat orderNotesContainer) {
        super(bindingComponent, root, 0);
        this.titleTv = titleTv;
        this.orderNotesContainer = orderNotesContainer;
    }
}
