/*
 * Sets an ImageView to a blurred copy of the current screen. The public entry point delegates to a
 * helper that takes a screenshot through SemWindowManager at one fifth of the display's real size.
 * The helper hands the bitmap to SemImageView blur mode. When capture returns null, the view gets
 * a black color filter instead.
 */
package com.samsung.android.watch.safety_assistance.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;
import android.widget.ImageView;

import com.samsung.android.view.SemWindowManager;
import com.samsung.android.widget.SemImageView;
import com.samsung.android.watch.safety_assistance.common.Logger;

public class BlurHelper {
    public static void setCapturedBlurBg(Context context, ImageView blurBackground) {
        Logger.HIT();
        setCapturedImageBg(context, blurBackground);
    }

    private static void setCapturedImageBg(Context context, ImageView blurBackground) {
        Bitmap bitmap = takeScreenShot(context);
        if (bitmap == null) {
            Logger.e("failed to capture screen");
            blurBackground.setColorFilter(Color.BLACK);
        } else {
            SemImageView.semSetBlurMode(blurBackground, 2,10.0f,1, bitmap);
        }
    }

    private static Bitmap takeScreenShot(Context context) {
        Logger.HIT();
        Point point = new Point();
        context.getDisplay().getRealSize(point);
        // Capturing at reduced size keeps the bitmap small before blurring: a 450 by 450 display
        // yields a 90 by 90 capture.
        point.x = (int) (point.x / 5.0f);
        point.y = (int) (point.y / 5.0f);
        Rect rect = new Rect();
        rect.set(0, 0, 0, 0);
        int displayId = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getDisplayId();

        return SemWindowManager.getInstance().screenshot(displayId, 2000, false, rect, point.x, point.y, false);
    }
}
