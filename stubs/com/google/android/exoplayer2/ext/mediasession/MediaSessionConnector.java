/*
 * Stand-in for ExoPlayer 2.8's media session extension (not served): connects a media session to a player: the
 * session's transport controls go to the playback controller, and the player's state becomes the
 * session's playback state.
 */
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {

    public interface PlaybackController {
        void onPlay(Player player);

        void onPause(Player player);

        void onSeekTo(Player player, long position);

        void onStop(Player player);
    }

    public interface PlaybackPreparer {
    }

    public interface CustomActionProvider {
    }

    private final MediaSessionCompat mediaSession;
    private final PlaybackController playbackController;
    private final Player.EventListener stateListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updatePlaybackState();
        }
    };
    private Player player;

    public MediaSessionConnector(MediaSessionCompat mediaSession, PlaybackController playbackController) {
        this.mediaSession = mediaSession;
        this.playbackController = playbackController;
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                if (player != null) {
                    MediaSessionConnector.this.playbackController.onPlay(player);
                }
            }

            @Override
            public void onPause() {
                if (player != null) {
                    MediaSessionConnector.this.playbackController.onPause(player);
                }
            }

            @Override
            public void onSeekTo(long position) {
                if (player != null) {
                    MediaSessionConnector.this.playbackController.onSeekTo(player, position);
                }
            }

            @Override
            public void onStop() {
                if (player != null) {
                    MediaSessionConnector.this.playbackController.onStop(player);
                }
            }
        });
    }

    /**
     * The preparer and custom action providers are ignored; ExoPlayer's connector uses them for
     * the session's prepare and play-from requests and for custom actions.
     */
    public void setPlayer(Player player, PlaybackPreparer playbackPreparer, CustomActionProvider... customActionProviders) {
        if (this.player != null) {
            this.player.removeListener(stateListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(stateListener);
        }
        updatePlaybackState();
    }

    private void updatePlaybackState() {
        int state = PlaybackStateCompat.STATE_NONE;
        if (player != null) {
            switch (player.getPlaybackState()) {
                case Player.STATE_BUFFERING:
                    state = PlaybackStateCompat.STATE_BUFFERING;
                    break;
                case Player.STATE_READY:
                    state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                    break;
                case Player.STATE_ENDED:
                case Player.STATE_IDLE:
                    state = PlaybackStateCompat.STATE_STOPPED;
                    break;
            }
        }
        // Advertises the same fixed actions in every state, at speed 1; ExoPlayer's connector
        // derives the actions from the controller and player, and the speed from the player's
        // playback parameters.
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(state, player == null ? 0 : player.getCurrentPosition(), 1f)
                .build());
    }
}
