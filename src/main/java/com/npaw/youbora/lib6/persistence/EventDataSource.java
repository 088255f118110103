/*
 * Runs event-table work away from the caller's thread: each operation starts a new Thread that
 * calls the EventDAOImpl singleton and passes the result to the listener from that worker thread.
 * init has to succeed first, since every operation returns silently, without calling the listener,
 * while dbHelper is null. The DAO gets its helper from AppDatabaseSingleton on its own, so
 * dbHelper here acts only as a readiness flag.
 */
package com.npaw.youbora.lib6.persistence;

import android.content.Context;

import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.persistence.dao.EventDAOImpl;
import com.npaw.youbora.lib6.persistence.entity.Event;
import com.npaw.youbora.lib6.persistence.helper.EventDbHelper;

import java.util.ArrayList;
import java.util.List;

public class EventDataSource {

    /**
     *
     * Asyncronous operations to deal with the database
     */
    private List<QuerySuccessListener> listeners = new ArrayList<QuerySuccessListener>(1);
    private EventDbHelper dbHelper;
    private List<Object> pendingResults = new ArrayList<Object>(1);
    private Context context;

    /**
     * Takes the helper from AppDatabaseSingleton, creating it from context when none exists.
     * Returns unchanged when context is null or dbHelper is already set, and logs an error only
     * when both are null.
     */
    public void init(){
        if(AppDatabaseSingleton.getEventDbHelper() == null){
            if(context == null || dbHelper != null){
                if(context == null && dbHelper == null)
                    YouboraLog.error("Null context or AppDatabaseSingleton not initiated");

                return;
            }else{
                AppDatabaseSingleton.init(context);
            }
        }

        dbHelper = AppDatabaseSingleton.getEventDbHelper();
    }

    /**
     * onSuccess runs on the worker thread and receives a List<Event>, a Long row id or an Integer,
     * depending on the call.
     */
    public interface QuerySuccessListener{
        public void onSuccess(Object result);
    }

    public void queryAll(final QuerySuccessListener listener){
        if(dbHelper == null)
            return;

        Thread workingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<Event> events = EventDAOImpl.getInstance().queryAll();
                if(listener != null){
                    listener.onSuccess(events);
                }
            }
        });
        workingThread.start();
    }

    public void insert(final Event event, final QuerySuccessListener listener){
        if(dbHelper == null)
            return;

        Thread workingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long id = EventDAOImpl.getInstance().insert(event);
                if(listener != null){
                    listener.onSuccess(id);
                }
            }
        });
        workingThread.start();
    }

    public void count(final QuerySuccessListener listener){
        if(dbHelper == null)
            return;

        Thread workingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Delivers the highest offline_id in the table, or 0 when the table is empty,
                // rather than a row count.
                int count = EventDAOImpl.getInstance().getLastOfflineId();
                if(listener != null){
                    listener.onSuccess(count);
                }
            }
        });
        workingThread.start();
    }

}
