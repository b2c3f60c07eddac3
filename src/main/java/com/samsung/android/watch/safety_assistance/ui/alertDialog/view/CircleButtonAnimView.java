/*
 * Builds a round action button from a layout of image children that are looked up only after
 * inflation, when the press images are shrunk to icon size and a background animation starts. A
 * touch listener on the press background image drives the rest. Down grows that background, and
 * move scales the press image with the finger's distance from the centre, reporting onActionFinish
 * the first time the finger leaves the circle. Up or cancel shrinks both images and reports
 * onActionCancel. The listener receives mButtonId with each report, and startPressingWave and
 * cancelPressingWave run separate scale-in and scale-out animations on one chosen image.
 */
package com.samsung.android.watch.safety_assistance.ui.alertDialog.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.ui.R;
import com.samsung.android.watch.safety_assistance.ui.common.SafetyAssistanceUiConstant;

public class CircleButtonAnimView extends ConstraintLayout {
    /**
     * Picks the image the wave methods animate: PRESS_BG_ANIMATION picks mPressBgAnim, and the
     * other value picks mPressAnim.
     */
    public enum PressAnimationType {
        PRESS_BG_ANIMATION,
        PRESS_ANIMATION
    }

    /**
     * Radius in pixels of the full press circle; setTouchActionMove also uses it for both centre
     * coordinates, so touches are measured from (210, 210) in the press background's own
     * coordinates.
     */
    private static final float PRESS_BG_RADIUS = 210.0f;
    private static final float ICON_BG_RADIUS = 44.0f;
    private static final float PRESS_BG_ALPHA = 0.4f;
    private static final float PRESS_ALPHA = 0.7f;
    private final float mPressEndScale = 1f;
    /**
     * About 0.2095, which shrinks a full-size press image down to the 44 px icon circle.
     */
    private final float mPressStartScale = 44f / 210f;
    private ImageView mIcon;
    private ImageView mPressAnim;
    private ImageView mPressBgAnim;
    private ButtonActionListener mButtonActionListener;
    private int mButtonId;
    /**
     * Set on the first drag beyond the circle and never cleared in this class, so onActionFinish
     * is reported at most once per view.
     */
    private boolean mIsActionFinish = false;

    public CircleButtonAnimView(Context context) {
        super(context);
    }

    public CircleButtonAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleButtonAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so a view built with a constructor alone never
        // runs init and keeps null image fields.
        init();
    }

    public void setButtonId(int id) {
        mButtonId = id;
        // Before inflation only the id is stored and the icon is left unchanged. BUTTON_CANCEL
        // selects the cancel icon and any other id selects the safety icon.
        if (mIcon != null) {
            int iconRes = (id == SafetyAssistanceUiConstant.BUTTON_CANCEL)
                    ? R.drawable.w_alert_ic_cancel : R.drawable.w_alert_ic_safety;
            mIcon.setImageResource(iconRes);
        }
    }

    public void setButtonActionListener(ButtonActionListener listener) {
        mButtonActionListener = listener;
    }

    private void init() {
        mIcon = findViewById(R.id.icon_image);
        setPressInfo();
        setPressBgInfo();
        playAnimation();
    }

    private void setPressInfo() {
        mPressAnim = findViewById(R.id.press_anim);
        if (mPressAnim != null) {
            mPressAnim.setScaleX(mPressStartScale);
            mPressAnim.setScaleY(mPressStartScale);
            mPressAnim.setAlpha(PRESS_ALPHA);
            mPressAnim.setVisibility(VISIBLE);
        }
    }

    private void setPressBgInfo() {
        mPressBgAnim = findViewById(R.id.press_bg_anim);
        if (mPressBgAnim == null) {
            return;
        }
        mPressBgAnim.setScaleX(mPressStartScale);
        mPressBgAnim.setScaleY(mPressStartScale);
        mPressBgAnim.setAlpha(PRESS_BG_ALPHA);
        mPressBgAnim.setVisibility(VISIBLE);
        // Touch handling is attached to the press background image only; the other children get no
        // listener here.
        mPressBgAnim.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setTouchActionDown();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        setTouchActionMove(event);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setTouchActionUp();
                        break;
                    default:
                        break;
                }
                // Returning true for every action, DOWN included, keeps the following MOVE and UP
                // events coming to this listener.
                return true;
            }
        });
    }

    private void setTouchActionDown() {
        // Always starts from the icon-sized scale, whatever the current scale, and reaches full
        // size linearly in 300 ms.
        ObjectAnimator scaleXAnimator =
                ObjectAnimator.ofFloat(mPressBgAnim, SCALE_X, mPressStartScale, mPressEndScale);
        ObjectAnimator scaleYAnimator =
                ObjectAnimator.ofFloat(mPressBgAnim, SCALE_Y, mPressStartScale, mPressEndScale);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
    }

    private void setTouchActionUp() {
        ObjectAnimator scaleXAnimator =
                ObjectAnimator.ofFloat(mPressBgAnim, SCALE_X, mPressEndScale, mPressStartScale);
        ObjectAnimator scaleYAnimator =
                ObjectAnimator.ofFloat(mPressBgAnim, SCALE_Y, mPressEndScale, mPressStartScale);
        // The press image starts from wherever the drag left it, so a partly dragged circle
        // shrinks back without a jump.
        ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(mPressAnim, SCALE_X,
                mPressAnim.getScaleX(), mPressStartScale);
        ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(mPressAnim, SCALE_Y,
                mPressAnim.getScaleY(), mPressStartScale);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, scaleXAnimator1, scaleYAnimator1);
        animatorSet.start();
        // Reported on every up or cancel, including after onActionFinish has already been reported
        // for the same gesture.
        if (mButtonActionListener != null) {
            mButtonActionListener.onActionCancel(mButtonId);
        }
    }

    private void setTouchActionMove(MotionEvent event) {
        // The press circle grows with the touch distance from the button centre;
        // dragging past its edge completes the action once.
        float centerX = PRESS_BG_RADIUS;
        float centerY = PRESS_BG_RADIUS;
        // Example: a touch at (336, 210) is 126 px from the centre, so the press image is scaled
        // to 126 / 210 = 0.6.
        float distance = (float) Math.sqrt(Math.pow(event.getX() - centerX, 2)
                + Math.pow(event.getY() - centerY, 2));
        // Inside the icon the scale holds at the start value; at exactly 44 px, 44 / 210 equals
        // that value, so the scale does not jump at the boundary.
        if (distance < ICON_BG_RADIUS) {
            mPressAnim.setScaleX(mPressStartScale);
            mPressAnim.setScaleY(mPressStartScale);
        } else if (distance <= PRESS_BG_RADIUS) {
            mPressAnim.setScaleX(distance / PRESS_BG_RADIUS);
            mPressAnim.setScaleY(distance / PRESS_BG_RADIUS);
        } else {
            mPressAnim.setScaleX(mPressEndScale);
            mPressAnim.setScaleY(mPressEndScale);
            if (!mIsActionFinish) {
                mIsActionFinish = true;
                if (mButtonActionListener != null) {
                    mButtonActionListener.onActionFinish(mButtonId);
                }
            }
        }
    }

    private void playAnimation() {
        ImageView background = findViewById(R.id.vi_bg);
        // vi_bg is not null-checked like the press images, so the layout must contain it.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.button_vi);
        background.startAnimation(animation);
    }

    private void endAnimation() {
        Logger.HIT();
    }

    public void startPressingWave(PressAnimationType type) {
        if (type == PressAnimationType.PRESS_BG_ANIMATION) {
            // Both wave animations start from scale 0 rather than the icon-sized scale set in
            // init, and reach full size in 400 ms.
            mPressBgAnim.setScaleY(0);
            mPressBgAnim.setVisibility(VISIBLE);
            mPressBgAnim.setScaleX(0f);
            mPressBgAnim.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(new PathInterpolator(0.2f, 0.4f,
                            0.0f, 1.0f))
                    .setDuration(400)
                    .start();
        } else {
            mPressAnim.setScaleY(0);
            mPressAnim.setVisibility(VISIBLE);
            mPressAnim.setScaleX(0f);
            mPressAnim.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(new PathInterpolator(0.2f, 0.4f,
                            0.0f, 1.0f))
                    .setDuration(400)
                    .start();
        }
    }

    public void cancelPressingWave(PressAnimationType type) {
        if (type == PressAnimationType.PRESS_BG_ANIMATION) {
            // Shrinks the image to 0 in 200 ms; visibility is left VISIBLE, and the end action
            // only logs a hit.
            mPressBgAnim.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setInterpolator(new PathInterpolator(0.4f, 0.2f,
                            0.0f, 1.0f))
                    .setDuration(200)
                    .withEndAction(this::endAnimation)
                    .start();
        } else {
            mPressAnim.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setInterpolator(new PathInterpolator(0.4f, 0.2f,
                            0.0f, 1.0f))
                    .setDuration(200)
                    .withEndAction(this::endAnimation)
                    .start();
        }
    }
}
