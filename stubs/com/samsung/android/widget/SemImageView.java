package com.samsung.android.widget;

import android.graphics.Bitmap;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.widget.ImageView;

/**
 * Stand-in for ImageView.semSetBlurMode of the watch platform: shows the bitmap with a real blur.
 */
public class SemImageView {
    public static void semSetBlurMode(ImageView view, int mode, float radius, int level, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
        view.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP));
    }
}
