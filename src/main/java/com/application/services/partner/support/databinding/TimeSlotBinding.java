/*
 * Binds a LinearLayout time slot row whose seven child views are all required: bind looks each one
 * up in a fixed order and builds the binding only when every lookup returns non-null. At the first
 * null result it stops and throws a NullPointerException naming that view's resource. The ids come
 * from the zmfeaturesupport R class, not from the partner R that the other bindings here use.
 */
package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.services.partner.zmfeaturesupport.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import androidx.viewbinding.ViewBinding;

public final class TimeSlotBinding implements ViewBinding {
    public final LinearLayout root;
    public final SushiTextView endTimeButton;
    public final SushiTextView startTimeButton;
    public final ImageView timeSlotEditIcon;
    public final SushiTextView timeSlotTitle;
    public final ImageView deleteIcon;
    public final SushiTextView toText;
    public final SushiTextView timeDiffText;

    public TimeSlotBinding(
            LinearLayout root,
            SushiTextView endTimeButton,
            SushiTextView startTimeButton,
            ImageView timeSlotEditIcon,
            SushiTextView timeSlotTitle,
            ImageView deleteIcon,
            SushiTextView toText,
            SushiTextView timeDiffText) {
        this.root = root;
        this.endTimeButton = endTimeButton;
        this.startTimeButton = startTimeButton;
        this.timeSlotEditIcon = timeSlotEditIcon;
        this.timeSlotTitle = timeSlotTitle;
        this.deleteIcon = deleteIcon;
        this.toText = toText;
        this.timeDiffText = timeDiffText;
    }

    public static TimeSlotBinding bind(View view) {
        // id is set to the view about to be looked up before each lookup, so when a lookup fails,
        // the error at the end names that view.
        int id = R.id.btnEndTime;
        SushiTextView endTimeButton = (SushiTextView) l0.N(R.id.btnEndTime, view);
        // Each nested if falls through to the throw on the first null result, and the lookups
        // after it are skipped.
        if (endTimeButton != null) {
            id = R.id.btnStartTime;
            SushiTextView startTimeButton = (SushiTextView) l0.N(R.id.btnStartTime, view);
            if (startTimeButton != null) {
                id = R.id.timeSlotEdit;
                ImageView timeSlotEditIcon = (ImageView) l0.N(R.id.timeSlotEdit, view);
                if (timeSlotEditIcon != null) {
                    id = R.id.timeSlotTitle;
                    SushiTextView timeSlotTitle = (SushiTextView) l0.N(R.id.timeSlotTitle, view);
                    if (timeSlotTitle != null) {
                        id = R.id.tvDelete;
                        ImageView deleteIcon = (ImageView) l0.N(R.id.tvDelete, view);
                        if (deleteIcon != null) {
                            id = R.id.tvTo;
                            SushiTextView toText = (SushiTextView) l0.N(R.id.tvTo, view);
                            if (toText != null) {
                                id = R.id.txtTimeDiff;
                                SushiTextView timeDiffText = (SushiTextView) l0.N(R.id.txtTimeDiff, view);
                                if (timeDiffText != null) {
                                    // The root is cast to LinearLayout only here, after all seven
                                    // children have been found; a root of another type throws
                                    // ClassCastException.
                                    return new TimeSlotBinding((LinearLayout) view, endTimeButton, startTimeButton, timeSlotEditIcon, timeSlotTitle, deleteIcon, toText, timeDiffText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnStartTime is missing, id still holds R.id.btnStartTime when control
        // reaches here, so the message names that resource as package:type/entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
