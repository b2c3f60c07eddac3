/*
 * Speaks a text through the platform TextToSpeech engine and keeps repeating it, quieter each
 * time, until stopped. init replaces any existing engine and starts its asynchronous
 * initialization. A play call that arrives before initialization finishes is recorded under LOCK
 * and replayed from the init callback. Once initialization succeeds, playTts sets the language,
 * rate and audio attributes, then speaks. The progress listener's onDone speaks again while
 * mRepeat holds, and stop ends the loop because the engine then reports onStop. If initialization
 * failed, play opens the TTS settings screen instead.
 */
package com.samsung.android.watch.safety_assistance.service.tts;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.R;

import java.util.Locale;

import javax.inject.Inject;

public class TtsServiceImpl implements TtsService {

    private enum InitState {
        INITIALIZING, SUCCESS, FAILED;

    }

    /**
     * Guards mInitState and mIsPlayCalled, which both play and the engine's init callback read and
     * write.
     */
    private final Object LOCK = new Object();
    private Context mContext;
    private TextToSpeech mTts = null;

    /**
     * playTts sets this and onStop clears it; once it is false, onDone no longer repeats.
     */
    private boolean mRepeat = true;
    /**
     * Counts the updateVolume calls since the last playTts, capped at 3, and picks the volume
     * step.
     */
    private int mRepeatCount;
    private float mVolume;
    private String mText = "";
    private InitState mInitState = InitState.INITIALIZING;
    private boolean mIsPlayCalled = false;
    /**
     * Passed unchanged as the flags in createAudioAttributes.
     */
    private final int FLAG_INCALL_MUSIC = 1 << 16;

    @Inject
    public TtsServiceImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void init(String text) {
        Logger.HIT();
        // Releases the engine that is being replaced.
        if (mTts != null) {
            mTts.shutdown();
        }
        mTts = createTts();
        setText(text);
    }

    @Override
    public void setText(String text) {
        Logger.HIT();
        // Null or empty text falls back to the sound_message string resource.
        mText = TextUtils.isEmpty(text) ? mContext.getString(R.string.sound_message) : text;
    }

    protected TextToSpeech createTts() {
        // The constructor returns at once, and initialization finishes later through the listener
        // from onInitTts.
        return new TextToSpeech(mContext, onInitTts());
    }

    protected TextToSpeech.OnInitListener onInitTts() {
        return status -> {
            synchronized (LOCK) {
                Logger.d("onInit(): " + status);
                mInitState = status == TextToSpeech.SUCCESS ? InitState.SUCCESS : InitState.FAILED;
                // Replays a play that arrived during initialization. It always uses count 0, and
                // on failure this opens the settings screen.
                if (mIsPlayCalled) {
                    play(0);
                }
            }
        };
    }

    @Override
    public Intent getSettingIntent() {
        Intent intent = new Intent();
        intent.setAction("com.android.settings.TTS_SETTINGS");
        // Needed because play starts this activity from a plain Context, not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    @Override
    public void play(int count) {
        Logger.HIT();
        synchronized (LOCK) {
            // Until initialization completes, only the request is remembered, and the init
            // callback calls play(0) later.
            if (mInitState == InitState.INITIALIZING) {
                Logger.e("tts is not initialized.");
                mIsPlayCalled = true;
                return;
            }

        }
        // Only SUCCESS or FAILED reach this switch, and it is read outside the lock.
        switch (mInitState) {
            case SUCCESS -> playTts(count);
            case FAILED -> mContext.startActivity(getSettingIntent());
        }
    }

    private void playTts(int count) {
        Logger.d("text : " + mText);
        if (mTts == null) {
            Logger.e("tts is null");
            return;
        }
        // Resets the fade so each new play starts at full volume. The updateVolume call below
        // yields 1.0 and advances the count to 1.
        mRepeatCount = 0;
        mRepeat = true;
        updateVolume();
        Logger.d("TTS Volume " + mVolume);

        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, mVolume);
        // On an unsupported default locale it returns without speaking, before any progress
        // listener is installed for this call.
        if (mTts.isLanguageAvailable(Locale.getDefault()) == TextToSpeech.LANG_NOT_SUPPORTED) {
            Logger.e("TTS(" + Locale.getDefault() + ") is not supported.");
            return;
        }
        mTts.setLanguage(Locale.getDefault());
        mTts.setPitch(1.0f);
        mTts.setSpeechRate(1.0f);
        mTts.setAudioAttributes(createAudioAttributes());
        mTts.setOnUtteranceProgressListener(getProgressListener(count));
        // QUEUE_FLUSH drops anything still queued. The utterance id is count as a string and is
        // reused for every repeat.
        mTts.speak(mText, TextToSpeech.QUEUE_FLUSH, params, "" + count);
    }

    private AudioAttributes createAudioAttributes() {
        return new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                .setFlags(FLAG_INCALL_MUSIC).build();
    }

    protected UtteranceProgressListener getProgressListener(int count) {
        return new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Logger.HIT();
            }

            @Override
            public void onDone(String utteranceId) {
                Logger.HIT();
                // Repeats until onStop clears mRepeat. The volumes run 1.0 for the first
                // utterance, then 0.8, then 0.4, then 0.2 for each one after.
                if (mRepeat) {
                    updateVolume();
                    Bundle params = new Bundle();
                    params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, mVolume);
                    mTts.speak(mText, TextToSpeech.QUEUE_FLUSH, params, "" + count);
                }
            }

            @Override
            public void onError(String utteranceId) {
                Logger.HIT();
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                Logger.HIT();
                super.onStop(utteranceId, interrupted);
                // Fired after stop() calls mTts.stop(). Clearing the flag keeps onDone from
                // starting another round.
                mRepeat = false;
            }
        };
    }

    @Override
    public void stop() {
        Logger.HIT();
        // Stops only while the engine is speaking. With no engine, isPlaying is false, so a null
        // mTts is never touched.
        if (isPlaying()) {
            mTts.stop();
        }
    }

    @Override
    public boolean isPlaying() {
        return mTts != null && mTts.isSpeaking();
    }

    protected void updateVolume() {
        switch (mRepeatCount) {
            case 0 -> mVolume = 1.0f;
            case 1 -> mVolume = 0.8f;
            case 2 -> mVolume = 0.4f;
            default -> mVolume = 0.2f;
        }
        // The cap at 3 stops the count from growing during endless repeats and keeps the volume at
        // the 0.2 step.
        if (mRepeatCount < 3) {
            mRepeatCount++;
        }
        Logger.d("TTS Volume " + mVolume);
    }
}
