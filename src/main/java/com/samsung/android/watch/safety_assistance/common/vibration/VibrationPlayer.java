/*
 * Plays one-shot haptic patterns for safety events on a Samsung watch. start maps a VibrationType
 * to a Vibration subclass, takes its pattern index, and converts that through the Samsung haptic
 * constants into a waveform for the system Vibrator. The NO_VIBRATION type plays nothing. stop
 * cancels whatever is playing.
 */
package com.samsung.android.watch.safety_assistance.common.vibration;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.samsung.android.os.SemVibrationEffect;
import com.samsung.android.view.SemHapticFeedbackConstants;
import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.vibration.type.FallDetection30sec;
import com.samsung.android.watch.safety_assistance.common.vibration.type.FallDetection60sec;
import com.samsung.android.watch.safety_assistance.common.vibration.type.LocationShareFailed;
import com.samsung.android.watch.safety_assistance.common.vibration.type.LocationShareStopped;
import com.samsung.android.watch.safety_assistance.common.vibration.type.LocationShareSuccess;
import com.samsung.android.watch.safety_assistance.common.vibration.type.LocationSharing;
import com.samsung.android.watch.safety_assistance.common.vibration.type.SendMessageFailed;
import com.samsung.android.watch.safety_assistance.common.vibration.type.SendSosCountDown;
import com.samsung.android.watch.safety_assistance.common.vibration.type.StartSendMessage;

public class VibrationPlayer {
    private Vibrator mVibrator;
    private Context mContext;
    public VibrationPlayer(Context context) {
        mContext = context;
        // The Vibrator is looked up once and reused for every start and stop call.
        mVibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void start(VibrationType vibrationType) {
        Logger.d("vibrationType : " + vibrationType);

        // Filtering NO_VIBRATION here means getVibration never sees it; passed there, it would
        // fall through to the default pattern.
        if (vibrationType != VibrationType.VIBRATION_TYPE_NO_VIBRATION) {
            Vibration vibration = getVibration(vibrationType);
            // semGetVibrationIndex turns the class's pattern index into a system haptic index. The
            // repeat value -1 plays the waveform once, at touch-feedback magnitude.
            VibrationEffect vf = SemVibrationEffect.semCreateWaveform(SemHapticFeedbackConstants.semGetVibrationIndex(vibration.getPatternIndex()),
                    -1, SemVibrationEffect.SemMagnitudeType.TYPE_TOUCH);
            mVibrator.vibrate(vf);
        }
    }

    public void stop() {
        // Cancels the current vibration, including one started by another start call.
        mVibrator.cancel();
    }

    private Vibration getVibration(VibrationType vibrationType) {
        switch (vibrationType) {
            case VIBRATION_TYPE_START_SEND_MESSAGE:
                return new StartSendMessage();
            case VIBRATION_TYPE_SEND_SOS_COUNTDOWN:
                return new SendSosCountDown();
            case VIBRATION_TYPE_SEND_MESSAGE_FAIL:
                return new SendMessageFailed();
            case VIBRATION_TYPE_LOCATION_SHARE_FAILED:
                return new LocationShareFailed();
            case VIBRATION_TYPE_LOCATION_SHARE_STOPPED:
                return new LocationShareStopped();
            case VIBRATION_TYPE_LOCATION_SENT:
                return new LocationShareSuccess();
            case VIBRATION_TYPE_LOCATION_SHARING:
                return new LocationSharing();
            case VIBRATION_TYPE_LOCATION_FALL_DETECTION_60SEC:
                return new FallDetection60sec();
            case VIBRATION_TYPE_LOCATION_FALL_DETECTION_30SEC:
                return new FallDetection30sec();
            // Any type without a case here, including ones added to VibrationType later, plays the
            // StartSendMessage pattern.
            default:
                return new StartSendMessage();
        }
    }
}
