/*
 * The session's metadata is read through its controller, and title, subtitle and large icon are
 * filled when metadata exists. Two actions are added in a fixed order: play or pause first, stop
 * second. Every button, and dismissing the notification, sends a media button pending intent, so
 * the session's callbacks handle them.
 */
package com.welmeren.utils;

import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.littledot.timeline.R;

/**
 * Builds a media notification from a media session: the playing item's title, subtitle and icon,
 * a play or pause button and a stop button, which reach the session as media button intents.
 */
public final class MediaStyleHelper {

    private MediaStyleHelper() {
    }

    public static NotificationCompat.Builder createNotificationBuilder(Context context, String channelId,
            boolean playing, MediaSessionCompat mediaSession) {
        MediaControllerCompat controller = mediaSession.getController();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Without metadata the notification has no title or text; the caller's channel id is used
        // as given.
        if (controller.getMetadata() != null) {
            MediaDescriptionCompat description = controller.getMetadata().getDescription();
            builder.setContentTitle(description.getTitle())
                    .setContentText(description.getSubtitle())
                    .setLargeIcon(description.getIconBitmap());
        }
        // The playing flag picks the single toggle to show: when playing it shows pause, and when
        // paused it shows play.
        NotificationCompat.Action playPause = playing
                ? new NotificationCompat.Action(R.drawable.ic_pause, context.getString(R.string.pause),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE))
                : new NotificationCompat.Action(R.drawable.ic_play, context.getString(R.string.play),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY));
        return builder
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP))
                .addAction(playPause)
                .addAction(new NotificationCompat.Action(R.drawable.ic_stop, context.getString(R.string.stop),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)))
                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession.getSessionToken())
                        .setShowActionsInCompactView(0, 1));
    }
}
