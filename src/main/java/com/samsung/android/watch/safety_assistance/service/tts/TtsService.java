/*
 * Contract for speaking a text aloud repeatedly, stopping it, and opening the platform
 * text-to-speech settings.
 */
package com.samsung.android.watch.safety_assistance.service.tts;

import android.content.Intent;

public interface TtsService {
    void init(String text);

    Intent getSettingIntent();

    void setText(String text);

    void play(int count);

    void stop();

    boolean isPlaying();

}
