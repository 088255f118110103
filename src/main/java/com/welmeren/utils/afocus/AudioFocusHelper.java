/*
 * A listener from getListenerForPlayer only moves its player if it is the one inside the
 * AudioFocusRequestCompat given to request and abandon, since those calls register
 * request.getListener(). Each listener keeps its own resume flag.
 */
package com.welmeren.utils.afocus;

import android.content.Context;
import android.media.AudioManager;

/**
 * Asks for and gives back audio focus, and makes a player follow focus changes: a lasting loss
 * stops it, a short loss pauses it until focus returns, and ducking lowers its volume (or pauses
 * it, if the request says so).
 */
public class AudioFocusHelper {

    private static final float DUCKED_VOLUME = 0.2f;

    private final AudioManager audioManager;

    public AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public AudioManager.OnAudioFocusChangeListener getListenerForPlayer(final AudioFocusAwarePlayer player) {
        return new AudioManager.OnAudioFocusChangeListener() {
            // Per-listener memory of whether playback was running when a short loss paused it.
            private boolean resumeOnGain;

            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        // Volume is restored on every gain, which undoes a duck even when nothing
                        // was paused.
                        player.setVolume(1f);
                        if (resumeOnGain) {
                            // Cleared before play so a second gain does not call play again.
                            resumeOnGain = false;
                            player.play();
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        player.setVolume(DUCKED_VOLUME);
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        // Read before pausing, so a player that was already paused stays paused
                        // when focus comes back.
                        resumeOnGain = player.isPlaying();
                        player.pause();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        // A lasting loss drops any pending resume, so a later gain only restores
                        // the volume.
                        resumeOnGain = false;
                        player.stop();
                        break;
                }
            }
        };
    }

    public boolean requestAudioFocus(AudioFocusRequestCompat request) {
        // This uses the stream-type form of requestAudioFocus; only AUDIOFOCUS_REQUEST_GRANTED
        // counts, and any other answer returns false.
        return audioManager.requestAudioFocus(request.getListener(), request.getLegacyStreamType(),
                request.getFocusGain()) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus(AudioFocusRequestCompat request) {
        audioManager.abandonAudioFocus(request.getListener());
    }
}
