/*
 * Checks EventDataSource against a fresh database for this test's application. await turns each
 * callback-style call into a blocking one through a CompletableFuture, so inserts, listing and
 * counting run one after another.
 */
package com.npaw.youbora.lib6.persistence;

import com.npaw.youbora.lib6.persistence.entity.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventDataSourceTest {

    /**
     * The QuerySuccessListener is a method reference that completes the future with whatever the
     * store reports. If nothing arrives within 10 seconds, get throws TimeoutException.
     */
    private static Object await(java.util.function.Consumer<EventDataSource.QuerySuccessListener> call) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        call.accept(result::complete);
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void insertsListsAndCountsEvents() throws Exception {
        // a new database for this test's application
        Field helper = AppDatabaseSingleton.class.getDeclaredField("eventDbHelper");
        helper.setAccessible(true);
        // Setting the static helper to null with a null receiver makes init build a new helper,
        // rather than keep one tied to an earlier application.
        helper.set(null, null);
        AppDatabaseSingleton.init(RuntimeEnvironment.getApplication());
        EventDataSource store = new EventDataSource();
        store.init();

        assertEquals(0, await(store::count));
        // The first row of an empty table gets id 1, and insert reports that id through its
        // listener.
        long first = (Long) await(l -> store.insert(new Event(0, "[{\"request\":\"start\"}]", 0, 3), l));
        await(l -> store.insert(new Event(0, "[{\"request\":\"stop\"}]", 0, 7), l));
        await(l -> store.insert(new Event(0, "[]", 0, 5), l));

        assertEquals(1L, first);
        List<Event> events = (List<Event>) await(store::queryAll);
        assertEquals(3, events.size());
        // queryAll returns the rows in insertion order, so the first event's JSON comes back
        // unchanged.
        assertEquals("[{\"request\":\"start\"}]", events.get(0).getJsonEvents());
        assertEquals(7, await(store::count));
    }
}
