/*
 * Abstract binding that holds an image view, an EditText and a MaterialButton from one layout as
 * final fields set by its constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InputBarBinding2 extends ViewDataBinding {
    public final AppCompatImageView add;
    public final EditText sendMessageEditText;
    public final MaterialButton sendMessageIcon;

    /**
     * Passes zero to ViewDataBinding, so no observable fields are tracked.
     */
    public InputBarBinding2(Object obj, View view, AppCompatImageView appCompatImageView, EditText editText, MaterialButton materialButton) {
        super(obj, view, 0);
        this.add = appCompatImageView;
        this.sendMessageEditText = editText;
        this.sendMessageIcon = materialButton;
    }
}
