/*
 * Maps rows of the SQLite table "Event" to Event objects and back, using the database opened by
 * AppDatabaseSingleton's helper. Each operation fetches that helper again. When it is null,
 * queryAll returns an empty list and the other methods return 0 instead of throwing. The shared
 * instance is created on the first getInstance call.
 */
package com.npaw.youbora.lib6.persistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.persistence.AppDatabaseSingleton;
import com.npaw.youbora.lib6.persistence.entity.Event;

import java.util.ArrayList;
import java.util.List;

public class EventDAOImpl {

    private static EventDAOImpl instance;

    public static EventDAOImpl getInstance(){
        if(instance == null){
            instance = new EventDAOImpl();
        }

        return instance;
    }

    /**
     * Reads the row at the cursor's current position. If any read throws, the error is logged and
     * the fields not yet read keep their defaults (0 or ""), so a partly filled Event is still
     * returned.
     */
    private Event fromCursor(Cursor cursor){
        int uid = 0;
        long date = 0;
        String jsonEvents = "";
        int offlineId = 0;
        try{
            uid = cursor.getInt(cursor.getColumnIndexOrThrow("uid"));
            jsonEvents = cursor.getString(cursor.getColumnIndex("json_events"));
            date = cursor.getLong(cursor.getColumnIndex("date_update"));
            offlineId = cursor.getInt(cursor.getColumnIndex("offline_id"));
        }catch(Exception e){
            YouboraLog.error(e);
        }
        return new Event(uid, jsonEvents, date, offlineId);
    }

    /**
     * fromCursor looks columns up by name, so this order does not need to match it.
     */
    private String[] getColumns(){
        return new String[] {
                "uid",
                "json_events",
                "date_update",
                "offline_id"
        };
    }

    /**Insert a simple Event on table and returns uid of inserted event*/
    public long insert(Event event){

        // Gets the data repository in write mode
        SQLiteDatabase db = getWritableDb();
        if(db == null){
            return 0;
        }

        //Creates new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("json_events", event.getJsonEvents());
        // date_update is always set to the insertion time; the Event's own date is not stored.
        values.put("date_update", System.currentTimeMillis());
        values.put("offline_id", event.getOfflineId());

        // Insert the new row, returning the primary key value of the new row
        long newRowId = db.insert(
                "Event",
                null,
                values);

        return newRowId;
    }

    /**Returns list with all entries on table Event */
    public List<Event> queryAll(){
        List<Event> itemIds = new ArrayList<>();
        SQLiteDatabase db = getReadableDb();
        if(db == null){
            return itemIds;
        }

        Cursor cursor = db.query(
                "Event",
                getColumns(),
                null,
                null,
                null,
                null,
                null
        );

        while(cursor.moveToNext()) {
            Event event = fromCursor(cursor);
            itemIds.add(event);
        }
        cursor.close();

        return itemIds;
    }

    public int getLastOfflineId(){
        SQLiteDatabase db = getReadableDb();
        if(db == null){
            return 0;
        }

        // Sorts by offline_id in descending order with a limit of "1", so at most one row comes
        // back, holding the largest offline_id.
        Cursor cursor = db.query(
                "Event",
                new String[]{"offline_id"},
                null,
                null,
                null,
                null,
                "offline_id" + " DESC",
                "1"
        );

        // Runs at most once: it closes the cursor and returns the first row's value, and an empty
        // result falls through to 0.
        while(cursor.moveToNext()) {
            int result = cursor.getInt(cursor.getColumnIndex("offline_id"));
            cursor.close();
            return result;
        }
        cursor.close();
        return 0;
    }

    public SQLiteDatabase getReadableDb(){
        if(AppDatabaseSingleton.getEventDbHelper() == null){
            return null;
        }
        return AppDatabaseSingleton.getEventDbHelper().getReadableDatabase();
    }

    public SQLiteDatabase getWritableDb(){
        if(AppDatabaseSingleton.getEventDbHelper() == null){
            return null;
        }
        return AppDatabaseSingleton.getEventDbHelper().getWritableDatabase();
    }
}
