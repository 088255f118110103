/*
 * Plays one show's audio stream in a foreground service with a media session, a notification and
 * audio focus handling. Callers start it with start, which carries the show and a position in the
 * intent, or bind to it and call playShow through RadioBinder. playShow fetches the stream URL for
 * a new show, prepares the player, attaches it to the media session and seeks to the start
 * position. If the show is already current, it only seeks. Media session commands arrive in
 * playbackController, and each play or pause rebuilds the notification.
 */
package com.welmeren.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.AudioAttributesCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.DefaultPlaybackController;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.littledot.timeline.R;
import com.welmeren.common.SSApplication;
import com.welmeren.common.data.repositories.StartUpRepository;
import com.welmeren.common.data.repositories.StreamRepository;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.presentation.player.SSPlayerEventListener;
import com.welmeren.common.utils.Versions;
import com.welmeren.presentation.player.ExoPlayerActivity;
import com.welmeren.ssplayer.managers.exoplayer.ExoPlayerManager;
import com.welmeren.utils.MediaStyleHelper;
import com.welmeren.utils.afocus.AudioFocusAwarePlayer;
import com.welmeren.utils.afocus.AudioFocusHelper;
import com.welmeren.utils.afocus.AudioFocusRequestCompat;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class RadioService extends Service implements AudioFocusAwarePlayer {

    @Inject
    ExoPlayerManager playerManager;
    @Inject
    StreamRepository streamRepository;
    @Inject
    StartUpRepository startUpRepository;

    /**
     * Returned by onBind so a bound client gets this service object and can call its public
     * methods directly, which works within the same process.
     */
    private RadioBinder binder = new RadioBinder();
    private NotificationManagerCompat notificationManager;
    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    private AudioFocusRequestCompat focusRequest;
    private AudioFocusHelper audioFocusHelper;
    private ShowUiModel show;
    /**
     * Id of the show whose stream is loaded or being fetched; playShow compares against it to skip
     * a second fetch.
     */
    private String currentShowId;
    /**
     * Kept so onDestroy can dispose a fetch still in flight.
     */
    private Disposable streamUrlRequest;

    private DefaultPlaybackController playbackController = new DefaultPlaybackController() {
        @Override
        public void onPlay(Player player) {
            // Play goes ahead only when audio focus is granted; if it is refused, a toast is shown
            // and the player is left unchanged.
            if (!ensureAudioFocus()) {
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.audiofocus_request_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            super.onPlay(player);
            // Reuses seekTo to start playback and put the service in the foreground with a playing
            // notification.
            seekTo(player.getCurrentPosition());
        }

        @Override
        public void onPause(Player player) {
            super.onPause(player);
            // With false, buildNotification first takes the service out of the foreground, keeping
            // the notification, and posts one the user can swipe away.
            buildNotification(false);
            abandonAudioFocus();
        }

        @Override
        public void onStop(Player player) {
            super.onStop(player);
            abandonAudioFocus();
            // Focus is released before shutdown, which posts a last notification and stops the
            // service.
            shutdown();
        }
    };

    /**
     * Pauses on the system's becoming-noisy broadcast, such as headphones being unplugged; the
     * checks skip the pause when no player exists or nothing is playing.
     */
    private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (playerManager != null
                    && playerManager.getPlayer() != null
                    && playerManager.isPlaying()) {
                playerManager.pause();
            }
        }
    };

    /**
     * The same id is used for every notify, startForeground and cancel call, so each update
     * replaces one notification.
     */
    private static final int NOTIFICATION_ID = 579;
    public static final String CHANNEL_ID = "com.littledot.timeline_radio_service";
    public static final String STOP_SERVICE = "ACTION_STOP_SERVICE";
    public static final String START_SERVICE = "START_SERVICE";

    /**
     * Updates the session metadata from show when one is set, then posts and returns a media-style
     * notification. With playPauseButton true the notification is ongoing. With false the service
     * first leaves the foreground, keeping its notification, which then becomes dismissable.
     */
    private Notification buildNotification(boolean playPauseButton) {
        if (show != null) {

            // The title comes from show.title() and the subtitle from show.rating(); the launcher
            // icon is decoded again on each call.
            mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                    .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, show.title())
                    .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, show.rating())
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .build());
        }

        if (!playPauseButton) {
            stopForeground(false);
        }

        Notification notification = MediaStyleHelper.createNotificationBuilder(this, CHANNEL_ID, playPauseButton, mediaSession)
                .setContentIntent(createContentIntent())
                .setOngoing(playPauseButton)
                .setSmallIcon(R.drawable.ic_radio_white)
                .build();

        notificationManager.notify(NOTIFICATION_ID, notification);
        return notification;
    }

    public static void stop(Context context ) {
        Intent intent = createIntent(context);
        context.stopService(intent);
    }

    public static void bind(Context context, ServiceConnection connection ) {
        Intent intent = createIntent(context);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE );
    }

    /**
     * Uses startForegroundService, so on Android 8 and later the service must call startForeground
     * soon after. playShow reaches that through seekTo on success.
     */
    public static void start(Context context, ShowUiModel show, long currentPosition) {
        Intent intent = createIntent(context);
        intent.setAction(START_SERVICE);
        // These keys must match the ones read in onStartCommand, where the show is read back as a
        // Parcelable.
        intent.putExtra("VOD", show);
        intent.putExtra("CURRENT_POSITION", currentPosition);
        ContextCompat.startForegroundService(context, intent);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, RadioService.class);
    }

    public class RadioBinder extends Binder {

        public RadioService getService() {
            return RadioService.this;
        }
    }

    /**
     * Starts the stream, then adds a listener that rewinds to 0 and pauses when the stream ends,
     * instead of leaving the player in the ended state.
     */
    private void prepare(String url) {
        playerManager.play("", Uri.parse(url));
        playerManager.getPlayer().addListener(new SSPlayerEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    playerManager.getPlayer().seekTo(0L);
                    // go straight to pause mode
                    playerManager.pause();
                }
            }
        });
    }

    /**
     * Builds one focus request that is reused for every request and abandon call; it asks for
     * AUDIOFOCUS_GAIN and hands focus changes to AudioFocusHelper's listener for this player.
     */
    private void setupAudioFocus() {
        audioFocusHelper = new AudioFocusHelper(this);

        focusRequest =
                new AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setOnAudioFocusChangeListener(audioFocusHelper.getListenerForPlayer(this))
                        .setPauseWhenDucked(true)
                        .setAudioAttributes(new AudioAttributesCompat.Builder()
                                .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
                                .setLegacyStreamType(AudioManager.STREAM_SYSTEM)
                                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                                .setFlags(AudioAttributesCompat.FLAG_AUDIBILITY_ENFORCED)
                                .build())
                        .build();
    }

    private void setupNotifications() {
        notificationManager = NotificationManagerCompat.from(this);
        // Notification channels exist only on Android 8 and later, so older versions post without
        // one.
        if (Versions.isOreoOrLater()) {
            createNotificationChannel();
        }
    }

    private void createNotificationChannel() {
        String channelName = getResources().getString(R.string.app_name);

        // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as heads-up
        // notifications.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void initMediaSession() {
        mediaSession = new MediaSessionCompat(this, getPackageName());

        // These flags ask the session to receive media button and transport control events.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mediaSession.setMediaButtonReceiver(createMediaButtonIntent());

        // Routes session commands to playbackController; the player itself is attached later in
        // playShow, once a stream is ready.
        mediaSessionConnector = new MediaSessionConnector(mediaSession, playbackController);

        mediaSession.setActive(true);
    }

    private void registerNoisyReceiver() {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(noisyReceiver, filter);
    }

    private boolean ensureAudioFocus() {
        return requestAudioFocus();
    }

    private boolean requestAudioFocus() {
        return audioFocusHelper.requestAudioFocus(focusRequest);
    }

    private void abandonAudioFocus() {
        audioFocusHelper.abandonAudioFocus(focusRequest);
    }

    private PendingIntent createContentIntent() {
        Intent intent = ExoPlayerActivity.createIntent(this, show);

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code, so a tap
        // opens the player screen for the show set most recently.
        return PendingIntent.getActivity(
                this, 885, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * startForeground before stopSelf keeps the foreground promise made by startForegroundService
     * even when playback never began; onDestroy then cancels the notification.
     */
    private void shutdown() {
        Notification notification = buildNotification(false);
        startForeground(NOTIFICATION_ID, notification);
        stopSelf();
    }

    public PendingIntent createMediaButtonIntent() {
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setClass(this, MediaButtonReceiver.class);
        return PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0);
    }

    @Override
    public void setVolume(float volume) {
        playerManager.getPlayer().setVolume(volume);
    }

    /**
     * Seeks, then starts the player only if focus is granted. Either way the service enters the
     * foreground, and the notification matches whether the player is now playing. For example, if
     * focus is refused, isPlaying can be false and a dismissable notification is posted.
     */
    public void seekTo(long position) {
        playerManager.getPlayer().seekTo(position);
        if (requestAudioFocus()) {
            playerManager.start();
        }

        startForeground(NOTIFICATION_ID, buildNotification(playerManager.isPlaying()));
    }

    public void playShow(ShowUiModel show, long startPosition) {
        // Stored before the id check, so the notification and its content intent describe the
        // latest request even when the stream is reused.
        this.show = show;

        if (!isCurrentShow(show.id())) {
            currentShowId = show.id();
            // The VOD endpoint comes from the cached start-up file; no scheduler is set here, so
            // callbacks run wherever getStreamUrl delivers them.
            streamUrlRequest = streamRepository.getStreamUrl(startUpRepository.getCachedStartUpFile()
                    .getEndPointVODStream(), currentShowId)
                    .subscribe(url -> {
                        prepare(url);
                        // Attached after prepare so the connector gets the newly prepared player;
                        // the null passes no playback preparer.
                        mediaSessionConnector.setPlayer(playerManager.getPlayer(), null);
                        mediaSession.setActive(true);
                        seekTo(startPosition);
                    }, throwable -> {
                        // Without a stream the show is forgotten, so asking again fetches anew,
                        // and the service still goes to the foreground before it stops.
                        Log.e("RadioService", "stream URL not loaded", throwable);
                        currentShowId = null;
                        shutdown();
                    });
        } else {
            seekTo(startPosition);
        }
    }

    /**
     * False before any show is loaded and after a failed fetch has cleared the id.
     */
    public boolean isCurrentShow(String id) {
        return currentShowId != null && currentShowId.equals(id);
    }

    public long getPosition() {
        return playerManager.getPlayer().getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return playerManager.isPlaying();
    }

    @Override
    public void play() {
        playerManager.start();
    }

    @Override
    public void pause() {
        playerManager.pause();
    }

    @Override
    public void stop() {
        // Goes through shutdown, which posts a final notification in the foreground and then calls
        // stopSelf.
        shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, because the focus helper, session and receiver are used
        // together with the injected player manager; setupAudioFocus must run before any play,
        // since every request uses focusRequest.
        RadioServiceComponent component = DaggerRadioServiceComponent.builder()
                .appComponent(SSApplication.getAppComponent(this))
                .build();
        component.inject(this);
        setupAudioFocus();
        registerNoisyReceiver();
        setupNotifications();
        initMediaSession();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the notification that stopForeground(false) or shutdown left in place.
        notificationManager.cancel(NOTIFICATION_ID);
        if (streamUrlRequest != null) {
            streamUrlRequest.dispose();
        }
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
        }
        playerManager.release();
        unregisterReceiver(noisyReceiver);
        abandonAudioFocus();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start intent is offered to MediaButtonReceiver first, which acts only on media
        // button intents and lets others pass.
        MediaButtonReceiver.handleIntent(mediaSession, intent);

        if (intent != null && intent.getAction() != null) {
            // START_SERVICE plays the show from the extras, and the position defaults to 0 when it
            // is absent.
            if (intent.getAction().equals(START_SERVICE)) {
                ShowUiModel vod = intent.getParcelableExtra("VOD");
                long currentPosition = intent.getLongExtra("CURRENT_POSITION", 0);
                playShow(vod, currentPosition);
            } else if (intent.getAction().equals(STOP_SERVICE)) {
                stopSelf();
            }
        }
        // Returns the default result of Service.onStartCommand.
        return super.onStartCommand(intent, flags, startId);
    }
}
