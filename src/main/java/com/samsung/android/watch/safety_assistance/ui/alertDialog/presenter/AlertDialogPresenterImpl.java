/*
 * Runs the emergency countdown screen's logic. startAlertDialog chooses an SOS or a fall-detection
 * setup. A CountDownTimer then redraws text, vibrates and plays sound on each tick, and on finish
 * tells the View, which may call startTimer for a second phase with a siren. Each phase rewrites
 * the shared state (sound id, vibration type and text flag) before its timer starts. Rotary
 * detents are counted per direction into half and full presses of the two button views. Those
 * views and the listener must be set before any rotary event, and onDestroy stops timers and
 * vibration and releases sound.
 */
package com.samsung.android.watch.safety_assistance.ui.alertDialog.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.define.TriggerType;
import com.samsung.android.watch.safety_assistance.common.vibration.VibrationPlayer;
import com.samsung.android.watch.safety_assistance.common.vibration.VibrationType;
import com.samsung.android.watch.safety_assistance.ui.R;
import com.samsung.android.watch.safety_assistance.ui.alertDialog.view.ButtonActionListener;
import com.samsung.android.watch.safety_assistance.ui.alertDialog.view.CircleButtonAnimView;
import com.samsung.android.watch.safety_assistance.ui.common.SafetyAssistanceUiConstant;
import com.samsung.android.watch.safety_assistance.ui.common.SoundPlayer;
import com.samsung.android.watch.safety_assistance.ui.common.Time;

public class AlertDialogPresenterImpl implements AlertDialogInterface.Presenter
{

    /**
     * Counts are in seconds and intervals in milliseconds; startCountDownTimer multiplies counts
     * by 1000.
     */
    private static final int COUNT_60SEC =  60;
    private static final int INTERVAL_2_5_SEC = 2500;
    private static final int COUNT_5SEC = 5;
    private static final int INTERVAL_1SEC = 1000;
    private static final int FD_START_TIME = 1500;
    /**
     * Rotary timings in milliseconds: the delay before a full press fires its action, and the idle
     * time after which a half press is undone.
     */
    private static final long ROTARY_ACTION_TERMINATION_TIME = 400;
    private static final long ROTARY_RESPONSE_TIME_LIMIT = 1000;
    /**
     * Detent counts in one direction: one gives a half press (background wave), two a full press.
     */
    private static final int ROTARY_ACTION_ONE_TICK = 1;
    private static final int ROTARY_ACTION_TWO_TICK = 2;
    /**
     * When false, ticks leave the countdown text alone, as in the first fall-detection phase.
     */
    private boolean mIsDrawTextTimer = true;

    private Context mContext;
    private TriggerType mMode;
    private AlertDialogInterface.View mView;
    private CountDownTimer mCountDownTimer, mFdStartTimer;
    private VibrationType mVibrationType;
    private VibrationPlayer mVibrationPlayer;
    private SoundPlayer mSoundPlayer;
    /**
     * Sound played on each tick; only the fall-detection paths set it, and only FALL_DETECTION
     * mode plays it.
     */
    private int mSoundId;
    private String mTitle;
    private CircleButtonAnimView mAlertButtonAnimView, mCancelButtonAnimView;
    private ButtonActionListener mButtonActionListener;
    /**
     * Replaced on every rotary event so that only the latest event's 1 s reset stays pending.
     */
    private Handler mRotaryResponseHandler = null;
    /**
     * Holds the delayed button actions from full rotary presses until they run or onDestroy clears
     * them.
     */
    private final Handler mRotaryActionHandler = new Handler(Looper.getMainLooper());
    /**
     * After each rotary event, at most one of these two counts is nonzero.
     */
    private int mRotaryClockWiseCount = 0;
    private int mRotaryCounterClockWiseCount = 0;
    private AlertDialogInterface.RotaryWise mRotaryDirection;

    /**
     * Both players are created here and live until onDestroy stops the vibration and releases the
     * sound.
     */
    public AlertDialogPresenterImpl(Context context, AlertDialogInterface.View view)
    {
        mContext = context;
        mView = view;
        mSoundPlayer = new SoundPlayer(context);
        mVibrationPlayer = new VibrationPlayer(context);
    }


    @Override
    public void setAlertbuttonAnimView(CircleButtonAnimView alertButtonAnimView){
        mAlertButtonAnimView = alertButtonAnimView;
    }

    @Override
    public void setCancelbuttonAnimView(CircleButtonAnimView cancelButtonAnimView){
        mCancelButtonAnimView = cancelButtonAnimView;
    }

    @Override
    public void setButtonActionListener(ButtonActionListener listener){
        mButtonActionListener = listener;
    }

    /**
     * Any mode other than SOS_MESSAGE takes the fall-detection branch. In both branches the timer
     * starts before updateInitData is called.
     */
    @Override
    public void startAlertDialog(TriggerType mode)
    {
        mMode = mode;
        // The fall-detection branch overwrites these defaults, and the SOS path does not read
        // them.
        int intervalTime = INTERVAL_1SEC;
        int countTime = COUNT_5SEC;
        if (mMode == TriggerType.SOS_MESSAGE)
        {
            startSosMessage();
        } else{
            // First fall-detection phase: 60 s with a tick every 2.5 s, so 24 ticks of the alert
            // sound plus vibration. The countdown text stays hidden.
            mTitle = mContext.getString(R.string.fall_detected);
            mIsDrawTextTimer = false;

            mVibrationType = VibrationType.VIBRATION_TYPE_LOCATION_FALL_DETECTION_60SEC;
            mSoundId = SoundPlayer.FD_DETECT_ALERT;
            intervalTime = INTERVAL_2_5_SEC;
            countTime = COUNT_60SEC;
            startCountDownTimer(countTime, intervalTime);

            mView.updateInitData(getTime(), mTitle, getMainText());

            // FD_DETECT plays once at start; ticks play mSoundId.
            mSoundPlayer.playSound(SoundPlayer.FD_DETECT);
        }
    }

    /**
     * Second phase, in seconds: cancels the running timer and vibration, then counts down at 1 s
     * ticks with the text shown, the 30 s vibration pattern and the siren sound. The fragment
     * calls it with 30.
     */
    @Override
    public void startTimer(final int timer){
        stopCountDownTimer();
        stopVibration();
        mIsDrawTextTimer = true;
        mVibrationType = VibrationType.VIBRATION_TYPE_LOCATION_FALL_DETECTION_30SEC;
        mSoundId = SoundPlayer.FD_DETECT_SIREN;
        startCountDownTimer(timer, INTERVAL_1SEC);
    }

    /**
     * For SOS, 5 and 1000 give a 5,000 ms timer that ticks every second.
     */
    private void startCountDownTimer(int countTime, int intervalTime)
    {
        Logger.w("time : "+countTime+ " interval :"+ intervalTime);
        mCountDownTimer = new CountDownTimer(countTime * 1000,intervalTime)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // millisUntilFinished usually falls just short of a whole second, so adding 1000
                // before flooring shows the current second: 4,990 ms left gives 5,990, drawn as 5
                // s rather than 4.
                drawTextTimer(millisUntilFinished + 1000);

                startVibration();
                startSound();
            }

            @Override
            public void onFinish()
            {
                // Draws 0 s without speaking it. endCountTimeTimer may already start the next
                // phase before this phase's vibration is stopped.
                drawTextTimer(0);
                stopCountDownTimer();
                mView.endCountTimeTimer();
                stopVibration();
            }
        }.start();
    }


    @Override
    public void onDestroy(){
        // A rotary action still waiting for its press animation ends with the screen.
        mRotaryActionHandler.removeCallbacksAndMessages(null);
        stopCountDownTimer();
        stopVibration();
        releaseSound();
    }

    @Override
    public void onKeyDown(int keyCode){
        // Power or stem key only mutes; FALL_DETECTION is the one mode that plays sound. The
        // countdown keeps running.
        if (keyCode == KeyEvent.KEYCODE_POWER || keyCode == KeyEvent.KEYCODE_STEM_PRIMARY) {
            Logger.i("mute sound");
            releaseSound();
        }
    }


    /**
     * Counter-clockwise turns (positive rate) work the cancel button, and clockwise or zero values
     * work the alert button. Example: two quick positive values raise the counter-clockwise count
     * to 1 and then 2. The first starts a background wave on cancel. The second starts the press
     * animation and, 400 ms later, onActionFinish(BUTTON_CANCEL).
     */
    @Override
    public void onRotaryEventCallback(float rate){

        if(0 < rate){
            mRotaryDirection = AlertDialogInterface.RotaryWise.COUNTER_CLOCK_WISE;
        } else {
            mRotaryDirection = AlertDialogInterface.RotaryWise.CLOCK_WISE;
        }

        if(null != mRotaryResponseHandler){
            mRotaryResponseHandler.removeCallbacksAndMessages(null);
            mRotaryResponseHandler = null;
        }

        // If no further event comes within 1 s, any half press is undone and both counts return to
        // zero.
        mRotaryResponseHandler = new Handler(Looper.getMainLooper());
        mRotaryResponseHandler.postDelayed(() -> {
            Logger.HIT();
            if (0 < mRotaryClockWiseCount){
                mRotaryClockWiseCount = 0;
                mAlertButtonAnimView.cancelPressingWave(CircleButtonAnimView.PressAnimationType.PRESS_BG_ANIMATION);
            }

            if (0 < mRotaryCounterClockWiseCount){
                mRotaryCounterClockWiseCount = 0;
                mCancelButtonAnimView.cancelPressingWave(CircleButtonAnimView.PressAnimationType.PRESS_BG_ANIMATION);
            }
        }, ROTARY_RESPONSE_TIME_LIMIT);

        // Counts change after the reset is scheduled. Only one direction is ever nonzero, so a
        // turn the other way undoes the other button's half press at once.
        if(mRotaryDirection == AlertDialogInterface.RotaryWise.COUNTER_CLOCK_WISE) {
            mRotaryCounterClockWiseCount++;
            if (0 < mRotaryClockWiseCount) {
                mAlertButtonAnimView.cancelPressingWave(CircleButtonAnimView.PressAnimationType.PRESS_BG_ANIMATION);
            }
            mRotaryClockWiseCount = 0;
        } else {
            mRotaryClockWiseCount++;
            if (0 < mRotaryCounterClockWiseCount) {
                mCancelButtonAnimView.cancelPressingWave(CircleButtonAnimView.PressAnimationType.PRESS_BG_ANIMATION);
            }
            mRotaryCounterClockWiseCount = 0;
        }

        // A third detent in the same direction matches no branch, so nothing new starts.
        if (ROTARY_ACTION_ONE_TICK == mRotaryCounterClockWiseCount){
            mCancelButtonAnimView.startPressingWave(CircleButtonAnimView.PressAnimationType.PRESS_BG_ANIMATION);
        } else if (ROTARY_ACTION_ONE_TICK == mRotaryClockWiseCount){
            mAlertButtonAnimView.startPressingWave(CircleButtonAnimView.PressAnimationType.PRESS_BG_ANIMATION);
        } else if (ROTARY_ACTION_TWO_TICK == mRotaryCounterClockWiseCount){
            mCancelButtonAnimView.startPressingWave(CircleButtonAnimView.PressAnimationType.PRESS_ANIMATION);

            // The same ids the fragment gives the buttons. The 400 ms delay lets the press
            // animation show before the screen closes.
            mRotaryActionHandler.postDelayed(
                    () -> mButtonActionListener.onActionFinish(SafetyAssistanceUiConstant.BUTTON_CANCEL),
                    ROTARY_ACTION_TERMINATION_TIME);
        } else if (ROTARY_ACTION_TWO_TICK == mRotaryClockWiseCount ){

            mAlertButtonAnimView.startPressingWave(CircleButtonAnimView.PressAnimationType.PRESS_ANIMATION);

            mRotaryActionHandler.postDelayed(
                    () -> mButtonActionListener.onActionFinish(SafetyAssistanceUiConstant.BUTTON_ALERT),
                    ROTARY_ACTION_TERMINATION_TIME);

        }
    }


    /**
     * The whole seconds both pick the plural form and fill the number, e.g. 5990 gives 5.
     */
    private String getTimerText(long finished)
    {
        int timerText = (int) (finished / 1000);
        return mContext.getResources()
                .getQuantityString(R.plurals.sending_in_sec, timerText, timerText);
    }

    private String getTime()
    {
        Time time = new Time();
        return time.getCurrentTime();
    }


    /**
     * Only FALL_DETECTION has a fixed main text; with null, the view keeps its current body.
     */
    private String getMainText()
    {
        return mMode == TriggerType.FALL_DETECTION ? mContext.getString(R.string.need_help) : null;
    }

    /**
     * Does nothing while the text is hidden. Speech is asked for only on nonzero multiples of 10
     * s, e.g. 30, 20 and 10 in the 30 s phase.
     */
    private void drawTextTimer(long totalMillis){
        if(mIsDrawTextTimer){
            long totalSec = totalMillis / 1000;
            if(totalSec % 10 == 0 && totalSec != 0){
                mView.updateCountTimeTimer(getTimerText(totalMillis), true);
            }else{
                mView.updateCountTimeTimer(getTimerText(totalMillis), false);
            }
        }
    }

    /**
     * Cancels each timer and clears its field, so a second call finds nothing to cancel.
     */
    private void stopCountDownTimer(){
        if (mCountDownTimer != null)
        {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mFdStartTimer != null)
        {
            mFdStartTimer.cancel();
            mFdStartTimer = null;
        }
    }

    /**
     * Ticks are silent in every mode except FALL_DETECTION.
     */
    private void startSound(){
        if(mMode == TriggerType.FALL_DETECTION) {
            mSoundPlayer.playSound(mSoundId);
        }
    }

    /**
     * Started again with the current pattern on every tick.
     */
    private void startVibration(){
        mVibrationPlayer.start(mVibrationType);
    }

    private void stopVibration(){
        Logger.d("mVibrationType : "+ mVibrationType);
        mVibrationPlayer.stop();
    }

    private void releaseSound(){
        // Released in every mode: building the player raised the music volume, and only the
        // release puts it back.
        mSoundPlayer.releaseSoundPlayer();
    }

    /**
     * SOS setup: 5 s at 1 s ticks, with the countdown text and the SOS vibration pattern. No sound
     * id is set here.
     */
    private void startSosMessage(){
        mTitle = mContext.getString(R.string.sos);

        mIsDrawTextTimer = true;

        mVibrationType = VibrationType.VIBRATION_TYPE_SEND_SOS_COUNTDOWN;
        startCountDownTimer(COUNT_5SEC, INTERVAL_1SEC);

        mView.updateInitData(getTime(), mTitle, getMainText());
    }

}
