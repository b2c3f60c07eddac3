/*
 * Plays one of three bundled alert sounds through a single-stream SoundPool at maximum music
 * volume. Construction builds the pool, saves the current music volume and raises the stream to
 * its maximum. releaseSoundPlayer stops playback, restores the saved volume and frees the pool.
 * playSound loads the sample and starts it from the load-complete listener. Pause, resume and stop
 * all act on the stream id that the listener last stored.
 */
package com.samsung.android.watch.safety_assistance.ui.common;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.ui.R;

public class SoundPlayer {

    private SoundPool mSoundPool;
    private Context mContext;

    private int mCurrentVolume;
    private AudioManager mAudioManager;
    /**
     * Set only inside the load-complete listener, so it is 0 until the first sound actually
     * starts.
     */
    private int mStreamId;

    public static final int FD_DETECT = 0;
    public static final int FD_DETECT_ALERT = 1;
    public static final int FD_DETECT_SIREN = 2;

    public @interface SoundId {
    }

    public SoundPlayer(Context context) {
        mContext = context;

        initSound();
    }

    public void releaseSoundPlayer() {
        Logger.d("mStreamId : " + mStreamId);

        // The saved volume is restored only here, so without this call the music stream stays at
        // maximum.
        stopSound();
        resetCurrentVolume();
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }

    /**
     * Loading is asynchronous, so the returned value is whatever mStreamId held before this call;
     * the new stream id is stored later, when the listener runs. Returns 0 once the pool has been
     * released.
     */
    public int playSound(@SoundId int id) {
        if (mSoundPool == null) {
            return 0;
        }
        int resId = getResId(id);

        mSoundPool.load(mContext, resId, 0);
        mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // The pool may be released between load and completion, and playback is then skipped.
            if (mSoundPool == null) {
                Logger.w("Sound Pool is not loaded.");
                return;
            }
            int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mStreamId = mSoundPool.play(sampleId, currentVolume, currentVolume, 1, 0, 1.0f);
        });

        return mStreamId;
    }

    public void pauseSound() {
        if (mSoundPool != null) {
            mSoundPool.pause(mStreamId);
        }
    }

    public void stopSound() {
        Logger.w("mStreamId: " + mStreamId);
        if (mSoundPool != null) {
            mSoundPool.stop(mStreamId);
        }
    }

    public void resumeSound() {
        if (mSoundPool != null) {
            mSoundPool.resume(mStreamId);
        }
    }

    private void initSound() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();

        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        setStreamMaxVolume();
    }

    private void setStreamMaxVolume() {
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        Logger.w("maxVolume: " + maxVolume + " ][ mCurrentVolume : " + mCurrentVolume + " ]");

        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND);
    }

    private void resetCurrentVolume() {
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
        Logger.w("[ mCurrentVolume : " + mCurrentVolume + " ]");
    }

    /**
     * Ids other than the three constants map to 0, which is never a valid resource id.
     */
    private int getResId(@SoundId int id) {
        if (id == FD_DETECT) {
            return R.raw.fall_detect;
        } else if (id == FD_DETECT_SIREN) {
            return R.raw.fall_detect_siren;
        } else if (id == FD_DETECT_ALERT) {
            return R.raw.fall_detect_alert;
        } else {
            return 0;
        }
    }
}
