/*
 * Immutable value object for one row of the offline event store. The constructor's arguments match
 * the columns that EventDbHelper creates.
 */
package com.npaw.youbora.lib6.persistence.entity;

/**
 * A row of the offline event store: the events of one view as JSON, when they were stored and the
 * view's offline id.
 */
public class Event {

    /**
     * Matches the autoincrement primary key uid of the Event table.
     */
    private final int uid;
    private final String jsonEvents;
    /**
     * Matches the date_update column of the Event table.
     */
    private final long dateUpdate;
    private final int offlineId;

    public Event(int uid, String jsonEvents, long dateUpdate, int offlineId) {
        this.uid = uid;
        this.jsonEvents = jsonEvents;
        this.dateUpdate = dateUpdate;
        this.offlineId = offlineId;
    }

    /**
     * The events as JSON.
     */
    public String getJsonEvents() {
        return jsonEvents;
    }

    /**
     * The offline id of the view.
     */
    public int getOfflineId() {
        return offlineId;
    }
}
