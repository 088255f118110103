/*
 * Moves every observer callback onto one looper's thread. Each event is packed into a Message with
 * a code from 0 to 7 and queued on a handler. handleMessage then unpacks it and hands it to the
 * base class, which relays it to the observers. Callers can therefore report from any thread, and
 * observers receive events one at a time in the order they were queued. The event codes used by
 * the senders must match the cases in the switch.
 */
package com.brarevio.v3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import java.util.List;

/**
 * Queued notifier ensures that all ad group listeners are notified on the handler's thread.
 */
class QueuedAdGroupNotifier extends AdGroupNotifier implements Handler.Callback {


    /**
     * Used for logging.
     */
    private static final String logTag = QueuedAdGroupNotifier.class.getSimpleName();


    private final Handler handler;


    QueuedAdGroupNotifier(List<SpotXAdGroup.Observer> observers) {
        // Without a looper, events are delivered on the main thread.
        this(observers, Looper.getMainLooper());
    }


    QueuedAdGroupNotifier(List<SpotXAdGroup.Observer> observers, Looper looper) {

        super(observers);

        this.handler = new Handler(looper, this);

    }


    @Override
    public void onGroupStarted() {
        handler.sendEmptyMessage(0);
    }


    @Override
    public void onAdStarted(SpotXAd ad) {
        Message message = handler.obtainMessage(2, ad);
        handler.sendMessage(message);
    }


    @Override
    public void onAdProgress(SpotXAd ad, int position) {
        // Progress travels in arg1 with the ad in obj. For example, a position of 1500 is sent as
        // code 7 with arg1 1500 and later relayed as onAdProgress(ad, 1500).
        Message message = handler.obtainMessage(7, position, 0, ad);
        handler.sendMessage(message);
    }


    @Override
    public void onAdError(SpotXAd ad, Error error) {
        // A message carries a single object, so the ad and its error are paired here and split
        // again in case 5.
        Message message = handler.obtainMessage(5, new Pair<>(ad, error));
        handler.sendMessage(message);
    }


    @Override
    public void onGroupFinished() {
        handler.sendEmptyMessage(1);
    }


    @Override
    public void onAdCompleted(SpotXAd ad) {
        Message message = handler.obtainMessage(3, ad);
        handler.sendMessage(message);
    }


    @Override
    public void onAdStopped(SpotXAd ad) {
        Message message = handler.obtainMessage(4, ad);
        handler.sendMessage(message);
    }


    @Override
    public void onAdSkipped(SpotXAd ad) {
        Message message = handler.obtainMessage(6, ad);
        handler.sendMessage(message);
    }


    @Override
    public boolean handleMessage(Message msg) {

        // catch exceptions from notification methods so they don't bubble up and crash our app
        try {

            switch (msg.what) {
                case 0:
                    super.onGroupStarted();
                    break;
                case 1:
                    super.onGroupFinished();
                    break;
                case 2:
                    super.onAdStarted((SpotXAd) msg.obj);
                    break;
                case 3:
                    super.onAdCompleted((SpotXAd) msg.obj);
                    break;
                case 4:
                    super.onAdStopped((SpotXAd) msg.obj);
                    break;
                case 5:
                    Pair<SpotXAd, Error> pair = (Pair<SpotXAd, Error>) msg.obj;
                    super.onAdError(pair.first, pair.second);
                    break;
                case 6:
                    super.onAdSkipped((SpotXAd) msg.obj);
                    break;
                case 7:
                    super.onAdProgress((SpotXAd) msg.obj, msg.arg1);
                    break;
                // Unknown codes are ignored.
                default:
                    break;
            }

        } catch (Throwable error) {
             // A throwing observer only cuts short the current event; later messages are still
             // handled.
             Log.e(logTag, "Uncaught exception during ad group notification", error);
        } finally {
            // release the message
            msg.obj = null;
        }

        return true;

    }


}
