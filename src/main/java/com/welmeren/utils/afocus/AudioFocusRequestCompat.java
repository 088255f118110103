/*
 * Carries one audio-focus request that the nested Builder puts together. build() passes the
 * builder to the private constructor, which copies the gain and the attributes and may wrap the
 * listener. The package-private getters return the gain, the listener that should actually be
 * registered, and a stream type taken from the attributes.
 */
package com.welmeren.utils.afocus;

import android.media.AudioManager;
import android.support.v4.media.AudioAttributesCompat;

/**
 * A request for audio focus: the focus asked for, who hears of changes, whether ducking pauses,
 * and the audio's attributes.
 */
public class AudioFocusRequestCompat {

    private final int focusGain;
    private final AudioManager.OnAudioFocusChangeListener listener;
    private final AudioAttributesCompat audioAttributes;

    private AudioFocusRequestCompat(Builder builder) {
        focusGain = builder.focusGain;
        // The builder's listener is read once into a final local so the anonymous wrapper can call
        // it, and later builder changes do not reach this request.
        final AudioManager.OnAudioFocusChangeListener next = builder.listener;
        // when ducking pauses, the player hears of a short loss instead
        listener = !builder.pauseWhenDucked ? next : new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // Only the can-duck loss is rewritten, so AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                // reaches next as AUDIOFOCUS_LOSS_TRANSIENT. Every other code, including gains and
                // permanent loss, passes through unchanged.
                next.onAudioFocusChange(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                        ? AudioManager.AUDIOFOCUS_LOSS_TRANSIENT : focusChange);
            }
        };
        audioAttributes = builder.audioAttributes;
    }

    int getFocusGain() {
        return focusGain;
    }

    /**
     * When pauseWhenDucked was set, this returns the wrapper rather than the builder's listener.
     */
    AudioManager.OnAudioFocusChangeListener getListener() {
        return listener;
    }

    int getLegacyStreamType() {
        // A request with no attributes falls back to STREAM_MUSIC; otherwise the attributes decide
        // the legacy stream.
        return audioAttributes == null ? AudioManager.STREAM_MUSIC : audioAttributes.getLegacyStreamType();
    }

    public static class Builder {
        /**
         * The gain is fixed when the builder is created; the other settings stay null or false
         * until their setters run.
         */
        private final int focusGain;
        private AudioManager.OnAudioFocusChangeListener listener;
        private boolean pauseWhenDucked;
        private AudioAttributesCompat audioAttributes;

        public Builder(int focusGain) {
            this.focusGain = focusGain;
        }

        public Builder setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPauseWhenDucked(boolean pauseWhenDucked) {
            this.pauseWhenDucked = pauseWhenDucked;
            return this;
        }

        public Builder setAudioAttributes(AudioAttributesCompat audioAttributes) {
            this.audioAttributes = audioAttributes;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public AudioFocusRequestCompat build() {
            return new AudioFocusRequestCompat(this);
        }
    }
}
