/*
 * AudioFocusHelper's listener calls these methods; setVolume receives 1 at full focus and 0.2 when
 * ducked.
 */
package com.welmeren.utils.afocus;

/**
 * A player that AudioFocusHelper pauses, resumes and ducks as the audio focus changes.
 */
public interface AudioFocusAwarePlayer {
    boolean isPlaying();

    void play();

    void pause();

    void stop();

    void setVolume(float volume);
}
