/*
 * Draws two mirrored gradient arcs and animates them through an AnimatorSet created once in init.
 * The set runs a sweep of the shared end angle followed by a fade of the view's alpha. Its end
 * listener restarts it until two passes are done, then drops the set and notifies the listener.
 * Because the set is dropped, a later start reports the end at once without drawing. Stop sets a
 * flag before cancelling, so the end callback resets the count instead of restarting.
 */
package com.samsung.android.watch.safety_assistance.ui.alertDialog.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.samsung.android.watch.safety_assistance.ui.R;

import java.util.Optional;

/**
 * The SweepView class that sweeps two gradient arcs from the bottom in opposite directions
 * and then fades them out. The sequence runs twice before the end listener is notified.
 */
public class SweepView extends View implements Animatable {
    /**
     * In dp, converted to pixels in init; at a density of 2 this gives 116 px.
     */
    private static final float BODY_STROKE_WIDTH = 58f;
    /**
     * Canvas angles run clockwise from three o'clock, so 90 is straight down and 120 and 60 lie 30
     * degrees either side of the bottom.
     */
    private static final float LEFT_START_ANGLE = 120f;
    private static final float RIGHT_START_ANGLE = 60f;
    /**
     * At the maximum the left arc covers 120 to 220 degrees and the right arc 60 back to -40
     * degrees, both rising from the bottom.
     */
    private static final float END_ANGLE_MAX = 100f;
    /**
     * ObjectAnimator resolves these names to setEndAngle here and to View.setAlpha.
     */
    private static final String END_ANGLE = "endAngle";
    private static final String ALPHA = "alpha";
    private static final int SWEEP_ANIMATION_REPEAT_COUNT = 2;
    private static final int SWEEP_DURATION = 1000;
    private Paint mLeftPaint;
    private Paint mRightPaint;
    private AnimatorSet mAnimatorSet;
    private RectF mBounds;
    private float mEndAngle = 0f;
    private float mPaddingPx;
    /**
     * Counts completed passes of mAnimatorSet and is reset to 0 when the sequence finishes or is
     * stopped.
     */
    private int mCount = 0;
    private boolean mIsStopped = false;
    private OnAnimationEndListener mOnAnimationEndListener;

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public SweepView(Context context) {
        super(context);
        init();
    }

    public SweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SweepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        mOnAnimationEndListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Shaders are rebuilt on each draw from the current width and height, so the gradient
        // centre follows size changes.
        int middleColor = getContext().getColor(R.color.color_alert_sweep_left);
        int startAndEndColor = Color.TRANSPARENT;
        // The left arc goes from transparent to the colour and the right arc from the colour to
        // transparent, mirroring each other.
        mLeftPaint.setShader(getSweepGradient(startAndEndColor, middleColor));
        mRightPaint.setShader(getSweepGradient(middleColor, startAndEndColor));
        canvas.drawArc(mBounds, LEFT_START_ANGLE, mEndAngle, false, mLeftPaint);
        // The negative sweep draws counter-clockwise, so the right arc climbs the right side as
        // the angle grows.
        canvas.drawArc(mBounds, RIGHT_START_ANGLE, -mEndAngle, false, mRightPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 450 by 450 view with 80 px padding gives arc bounds from 80 to 370, and the
        // stroke is centred on that oval.
        mBounds.set(mPaddingPx, mPaddingPx, w - mPaddingPx, h - mPaddingPx);
    }

    @Override
    public void start() {
        mIsStopped = false;
        // After two passes mAnimatorSet is null, so this branch reports the end immediately.
        if (mAnimatorSet == null) {
            Optional.ofNullable(mOnAnimationEndListener).ifPresent(
                    OnAnimationEndListener::onAnimationEnd);
        } else {
            mAnimatorSet.start();
        }
    }

    @Override
    public void stop() {
        // Set before cancel because cancelling makes the set call onAnimationEnd, which must see
        // the flag.
        mIsStopped = true;
        Optional.ofNullable(mAnimatorSet).ifPresent(set -> set.cancel());
    }

    @Override
    public boolean isRunning() {
        return mAnimatorSet != null && mAnimatorSet.isRunning();
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        float strokePx = convertDpToPixel(BODY_STROKE_WIDTH, getContext());
        mPaddingPx = 80f;
        mAnimatorSet = createAnimatorSet();
        mLeftPaint = createBodyPaint(strokePx);
        mRightPaint = createBodyPaint(strokePx);
        mBounds = new RectF();
    }

    private AnimatorSet createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        // One pass is a 1000 ms sweep followed by a 1000 ms fade, so two passes take about 4
        // seconds.
        animatorSet.playSequentially(createSweepAngleAnimator(SweepView.this),
                createAlphaAnimator(SweepView.this));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // A stopped set also ends here; it stays stopped and the next start begins two
                // passes again.
                if (mIsStopped) {
                    mCount = 0;
                    return;
                }
                // Trace: the first end raises mCount to 1, which is below 2, so the set restarts;
                // the second end raises it to 2, resets it and notifies the listener.
                mCount++;
                if (mCount < SWEEP_ANIMATION_REPEAT_COUNT) {
                    mAnimatorSet.start();
                } else {
                    mCount = 0;
                    mAnimatorSet = null;
                    Optional.ofNullable(mOnAnimationEndListener).ifPresent(
                            OnAnimationEndListener::onAnimationEnd);
                }
            }
        });
        return animatorSet;
    }

    private Animator createSweepAngleAnimator(SweepView target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                target, END_ANGLE, 0f, END_ANGLE_MAX).setDuration(SWEEP_DURATION);
        animator.setInterpolator(new PathInterpolator(0.4f, 0.2f, 0.0f,
                1.0f));
        return animator;
    }

    private Animator createAlphaAnimator(SweepView target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, ALPHA, 1f, 0f)
                .setDuration(SWEEP_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    private Paint createBodyPaint(float strokeWidth) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    private SweepGradient getSweepGradient(int startColor, int endColor) {
        float pointX = getWidth() / 2f;
        float pointY = getHeight() / 2f;
        int[] colors = new int[]{startColor, endColor};
        Matrix matrix = new Matrix();
        // The 90 degree rotation puts the gradient's seam, where end colour meets start colour, at
        // the bottom; both arcs sweep away from it and never cross it.
        matrix.setRotate(90, pointX, pointY);
        SweepGradient gradient = new SweepGradient(pointX, pointY, colors,
                new float[]{0f, 1f});
        gradient.setLocalMatrix(matrix);
        return gradient;
    }

    // Public so that the "endAngle" ObjectAnimator can find it by reflection.
    public void setEndAngle(float angle) {
        mEndAngle = angle;
        // invalidate schedules onDraw, so each animated angle value is redrawn.
        invalidate();
    }

    private static float convertDpToPixel(Float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
