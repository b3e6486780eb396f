package com.application.services.uikit.customviews.otp;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.partner.R;

/**
 * A square frame (its height follows its width) whose content is clipped to rounded corners, as
 * used for photo and camera previews.
 */
public class RoundedCornerSquareFL extends FrameLayout {

    public RoundedCornerSquareFL(@NonNull Context context) {
        this(context, null);
    }

    public RoundedCornerSquareFL(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerSquareFL(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float radius = getResources().getDimension(R.dimen.sushi_spacing_base);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
