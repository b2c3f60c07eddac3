/*
 * Shows the SOS or fall-detection countdown and turns its outcome into a service request.
 * onCreateView holds a wake lock, wires both buttons, creates and starts the presenter, then
 * routes rotary scrolls and key presses to it. The presenter calls back through the View methods
 * to fill texts and to report each finished countdown. A fall detection gets one extra 30 s
 * countdown before it expires. Button presses, rotary presses, accessibility clicks and expiry all
 * end in sendCountDownResult, which starts SafetyAssistanceService with a mode action and a
 * confirm extra and finishes the activity.
 */
package com.samsung.android.watch.safety_assistance.ui.alertDialog.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.wearable.input.RotaryEncoderHelper;
import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceCommonConstant.Confirm;
import com.samsung.android.watch.safety_assistance.common.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.safety_assistance.common.SystemManager;
import com.samsung.android.watch.safety_assistance.common.define.TriggerType;
import com.samsung.android.watch.safety_assistance.common.notification.SafetyAssistanceNotification;
import com.samsung.android.watch.safety_assistance.service.SafetyAssistanceService;
import com.samsung.android.watch.safety_assistance.ui.MainActivity;
import com.samsung.android.watch.safety_assistance.ui.R;
import com.samsung.android.watch.safety_assistance.ui.alertDialog.presenter.AlertDialogInterface;
import com.samsung.android.watch.safety_assistance.ui.alertDialog.presenter.AlertDialogPresenterImpl;
import com.samsung.android.watch.safety_assistance.ui.common.SafetyAssistanceUiConstant;

import java.io.File;

public class AlertDialogFragment extends Fragment implements AlertDialogInterface.View, ButtonActionListener, MainActivity.OnKeyDownListener
{
    /**
     * Length in seconds of the second fall-detection countdown.
     */
    private static final int COUNT_30SEC =  30;
    private boolean isHwBezelSupported = false;
    /**
     * Tag of the wake lock taken in onCreateView and released in onDestroy.
     */
    private final String LOCK_TAG = "AlertDialogFragment";

    private View mAlertView;
    private CircleButtonAnimView mAlertButtonLayout, mCancelButtonLayout;
    private SweepView mSweepView;

    private AlertDialogPresenterImpl mAlertDialogPresenter;
    /**
     * False only while a fall detection is in its first phase, where no count is shown;
     * endCountTimeTimer sets it when it starts the 30 s phase.
     */
    private boolean mIsShowTimerCount;
    private TriggerType mMode;

    /**
     * Layouts that carry the accessibility descriptions and click handlers.
     */
    private View mTtsFullView, mTtsAlertButton, mTtsCancelButton;

    /**
     * The mode decides the title, texts, countdown phases, service action and analytics screen.
     */
    public AlertDialogFragment(TriggerType type) {
        isHwBezelSupported = new File("/sys/class/sensors/digital_hall").exists();
        this.mMode = type;
        // SOS starts with the count already shown, so its first countdown end reports EXPIRED.
        mIsShowTimerCount = mMode != TriggerType.FALL_DETECTION;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Logger.HIT();

        // Held until onDestroy releases it under the same tag.
        SystemManager.setPowerWakeLock(getContext(),LOCK_TAG);

        mAlertView = inflater.inflate(R.layout.alert_dialog_fragment, container, false);

        // These views must be found before startAlertDialog, which calls updateInitData and
        // setTtsWithListener synchronously.
        mTtsFullView = mAlertView.findViewById(R.id.tts_full_view);
        mTtsAlertButton = mAlertView.findViewById(R.id.tts_alert_button_layout);
        mTtsCancelButton = mAlertView.findViewById(R.id.tts_cancel_button_layout);
        mSweepView = mAlertView.findViewById(R.id.sweep_view);

        setAlertButtonLayout();
        setCancelButtonLayout();
        mAlertDialogPresenter = new AlertDialogPresenterImpl(getContext(), this);
        // The anim views and listener are set right after this and before the rotary listener is
        // attached, because onRotaryEventCallback uses them without null checks.
        mAlertDialogPresenter.startAlertDialog(mMode);
        mAlertDialogPresenter.setAlertbuttonAnimView(mAlertButtonLayout);
        mAlertDialogPresenter.setCancelbuttonAnimView(mCancelButtonLayout);
        mAlertDialogPresenter.setButtonActionListener(this);

        // Without TalkBack the root view is made focusable and takes focus so that it receives
        // rotary scroll events.
        if (!isTalkbackEnabled()) {
            mAlertView.setFocusable(true);
            mAlertView.setFocusableInTouchMode(true);
        }
        Logger.i("requestFocus(): " + mAlertView.requestFocus());
        // The helper's signed axis value goes to the presenter unchanged, and its sign picks the
        // direction there.
        mAlertView.setOnGenericMotionListener((view, event) -> {
            Logger.HIT();
            // Only rotary scrolls are consumed; other motion events fall through.
            if (event.getAction() == MotionEvent.ACTION_SCROLL && event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
                mAlertDialogPresenter.onRotaryEventCallback(RotaryEncoderHelper.getRotaryAxisValue(event));
                return true;
            }
            return false;
        });

        ((MainActivity) getActivity()).setOnKeyDownListener(this);

        // The sweep animation starts 1 s later, and only when TalkBack is off.
        if (!isTalkbackEnabled()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> mSweepView.start(), 1000);
        }

        return mAlertView;
    }

    /**
     * True only when accessibility and touch exploration are both on; with no context, false.
     */
    private boolean isTalkbackEnabled() {
        Context context = getContext();
        if (context != null) {
            AccessibilityManager accessibilityManager = getContext().getSystemService(AccessibilityManager.class);
            if (accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Logger.HIT();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Stops the presenter's timers, vibration and sound, then releases the wake lock.
     */
    @Override
    public void onDestroy()
    {
        Logger.HIT();
        super.onDestroy();
        mAlertDialogPresenter.onDestroy();

        SystemManager.releasePowerWakeLock(LOCK_TAG);
    }

    private void setAlertButtonLayout()
    {
        mAlertButtonLayout = mAlertView.findViewById(R.id.alert_button_layout);
        // BUTTON_ALERT means send/confirm and BUTTON_CANCEL means cancel. onActionFinish, sendSaLog
        // and the presenter's rotary path rely on these values.
        mAlertButtonLayout.setButtonId(SafetyAssistanceUiConstant.BUTTON_ALERT);
        mAlertButtonLayout.setButtonActionListener(this);
    }

    private void setCancelButtonLayout()
    {
        mCancelButtonLayout = mAlertView.findViewById(R.id.cancel_button_layout);
        mCancelButtonLayout.setButtonId(SafetyAssistanceUiConstant.BUTTON_CANCEL);
        mCancelButtonLayout.setButtonActionListener(this);
    }

    /**
     * Reached from startAlertDialog: makes the view visible, fills the time, title and main text,
     * and sets up the button descriptions and clicks.
     */
    @Override
    public void updateInitData(String time, String title, String contents)
    {
        Logger.HIT();

        mAlertView.setVisibility(View.VISIBLE);

        setTime(time);
        setTitle(title);
        setMainText(contents);
        setTtsWithListener();
    }

    /**
     * speak is true on nonzero multiples of 10 s. On every tick the text also becomes the body and
     * its spoken description.
     */
    @Override
    public void updateCountTimeTimer(String text, boolean speak)
    {
        if (speak) {
            Logger.HIT();
            mTtsFullView.announceForAccessibility(text);
        }

        setMainText(text);
    }

    /**
     * The first end of a fall detection starts the 30 s phase. Any later end, and every SOS end,
     * sends EXPIRED.
     */
    @Override
    public void endCountTimeTimer()
    {
        if (!mIsShowTimerCount && mMode == TriggerType.FALL_DETECTION)
        {
            mIsShowTimerCount = true;
            mAlertDialogPresenter.startTimer(COUNT_30SEC);
        }
        else
        {
            sendCountDownResult(Confirm.EXPIRED);
        }
    }

    private void setTime(String time)
    {
        TextView textView = mAlertView.findViewById(R.id.time);
        textView.setText(time);
    }

    private void setTitle(String title)
    {
        TextView textView = mAlertView.findViewById(R.id.title);
        // Height in pixels: the fall-detection title gets 90, other modes 46.
        textView.setHeight(mMode == TriggerType.FALL_DETECTION ? 90 : 46);
        textView.setText(title);
    }

    /**
     * Null leaves the body and its description as they were. Each call installs a new delegate so
     * that TalkBack reads the latest text.
     */
    private void setMainText(String contents)
    {
        if (contents != null)
        {
            TextView textView = mAlertView.findViewById(R.id.body);
            textView.setText(contents);
            //tts
            mTtsFullView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setContentDescription(contents);
                    // Adds a click action labelled open to the full view.
                    info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, "open"));
                }
            });
        }
    }
    /**
     * Accessibility clicks on the two layouts call onActionFinish directly, as a finished press
     * would.
     */
    private void setTtsWithListener(){

        mTtsAlertButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(getString(R.string.send_sos_request)
                        +","+getString(R.string.button));
            }
        });
        mTtsCancelButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(getString(R.string.cancel)
                        +","+getString(R.string.button));
            }
        });

        mTtsAlertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionFinish(SafetyAssistanceUiConstant.BUTTON_ALERT);

            }
        });
        mTtsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionFinish(SafetyAssistanceUiConstant.BUTTON_CANCEL);

            }
        });
    }


    /**
     * Only logged; a press that stops short has no effect here.
     */
    @Override
    public void onActionCancel(int touchId){
        Logger.HIT();
    }

    @Override
    public void onActionFinish(int touchId){
        Logger.HIT();
        // Any id other than BUTTON_ALERT counts as cancel.
        if (touchId == SafetyAssistanceUiConstant.BUTTON_ALERT){
            Logger.i("confirmed");
            sendCountDownResult(Confirm.CONFIRMED);
        } else {
            Logger.i("canceled");
            sendCountDownResult(Confirm.CANCELED);
        }
        sendSaLog(touchId);
    }

    private void sendSaLog(int touchId)
    {
        // Only the two button ids are logged. Modes other than SOS are logged under the fall detection
        // screen.
        if (touchId == SafetyAssistanceUiConstant.BUTTON_ALERT)
        {
            if (mMode == TriggerType.SOS_MESSAGE)
            {
                // ALERT_SEND_SOS_ACCEPTED
                SamsungAnalyticsLogUtil.insertEvent(R.string.screen_countdown, R.string.event_alert_send_sos_accept, null);
            }else
            {
                SamsungAnalyticsLogUtil.insertEvent(R.string.screen_hard_fall_detected_alert, R.string.event_alert_send_fd_accept, null);
            }
        }
        else if (touchId == SafetyAssistanceUiConstant.BUTTON_CANCEL)
        {
            if (mMode == TriggerType.SOS_MESSAGE) {
                // ALERT_SEND_SOS_CANCELED
                SamsungAnalyticsLogUtil.insertEvent(R.string.screen_countdown, R.string.event_alert_send_sos_cancel, null);
            }else
            {
                SamsungAnalyticsLogUtil.insertEvent(R.string.screen_hard_fall_detected_alert, R.string.event_alert_send_fd_cancel, null);
            }
        }
    }

    /**
     * Sends the outcome to the service and closes the activity. Modes other than SOS and fall
     * detection also remove the notification and the icon.
     */
    private void sendCountDownResult(int result) {
        Logger.HIT();
        Intent intent = new Intent(getContext(), SafetyAssistanceService.class);

        if (mMode == TriggerType.SOS_MESSAGE)
        {
            // The action tells the service which flow the confirm value belongs to.
            intent.setAction("com.samsung.android.watch.safety_assistance.action.SAFETY_MESSAGE_TRIGGER");
        } else if (mMode == TriggerType.FALL_DETECTION) {
            intent.setAction("com.samsung.android.watch.safety_assistance.action.FALL_DETECTION_TRIGGER");
        } else {
            Logger.e("Mode error " + mMode);
            SafetyAssistanceNotification.destroyNotification(getContext());
            SafetyAssistanceNotification.hideSafetyAssistanceIcon(getContext());
            getActivity().finish();
        }

        // CONFIRMED and EXPIRED are passed on, and every other value is sent as CANCELED.
        if(result == Confirm.CONFIRMED)
            intent.putExtra("confirm", Confirm.CONFIRMED);
        else if(result == Confirm.EXPIRED)
            intent.putExtra("confirm", Confirm.EXPIRED);
        else
            intent.putExtra("confirm", Confirm.CANCELED);

        // Finishing the activity tears down this fragment, and its onDestroy then stops the
        // presenter.
        getContext().startService(intent);
        getActivity().finish();
    }

    /**
     * Forwards every key; the presenter acts only on the power and stem keys.
     */
    @Override
    public void keyDown(int keyCode){
        mAlertDialogPresenter.onKeyDown(keyCode);
        Logger.HIT();
    }
}
