/*
 * Replaces TextToSpeech under Robolectric: speak logs the text and its volume in SPOKEN, reports
 * onStart at once and onDone five seconds of main-looper time later, and isSpeaking is true in
 * between. A new speak or a stop cancels the pending onDone, and stop reports onStop for the
 * utterance still running.
 */
package com.samsung.android.watch.safety_assistance.host;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's TTS engine: an utterance takes a few seconds, as it does when spoken, and is done
 * or stopped after that; each text spoken is kept.
 */
@Implements(TextToSpeech.class)
public class HostTextToSpeech extends ShadowTextToSpeech {
    private static final long SPEAKING_MS = 5000;
    public static final List<String> SPOKEN = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUtteranceId;

    @Override
    @Implementation
    protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
        // Volume reads 1.0 when params lacks it, giving for example hello (volume 1.0); a null
        // params throws NullPointerException here.
        SPOKEN.add(text + " (volume " + params.getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1f) + ")");
        // Dropping every pending callback cancels the previous utterance's onDone, so that
        // utterance gets neither onDone nor onStop.
        mHandler.removeCallbacksAndMessages(null);
        mUtteranceId = utteranceId;
        UtteranceProgressListener listener = getUtteranceProgressListener();
        listener.onStart(utteranceId);
        mHandler.postDelayed(() -> {
            mUtteranceId = null;
            listener.onDone(utteranceId);
        }, SPEAKING_MS);
        return TextToSpeech.SUCCESS;
    }

    @Implementation
    protected boolean isSpeaking() {
        return mUtteranceId != null;
    }

    @Override
    @Implementation
    protected int stop() {
        mHandler.removeCallbacksAndMessages(null);
        if (mUtteranceId != null) {
            getUtteranceProgressListener().onStop(mUtteranceId, true);
            mUtteranceId = null;
        }
        return TextToSpeech.SUCCESS;
    }
}
