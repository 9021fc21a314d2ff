/*
 * Bundles five unrelated callbacks in one class. Each override casts target and argument to the
 * types that callback needs, so an instance works only for the interface it was built for, and a
 * mismatched pair fails with ClassCastException. The database function loads a batch of stored
 * events and attaches their metadata. The observable source saves the current country with a
 * timestamp, the guard block asks an uploader's store about pending events, the map callback sets
 * up a loaded map, and the task continuation records how a fetch ended.
 */
package app.remote

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager
import app.tasks.EventStore
import app.tasks.SimpleStoredEvent
import app.tasks.StoredEvent
import appbase.AppContext
import com.applovin.impl.adview.t_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.b_2
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import errors.ConfigFetchException
import events.Priority
import guard.SyncGuard
import observable.Observable
import reactive.ObservableSource
import transport.EventContext
import java.util.Date
import java.util.HashMap

class CallbackHandler(@JvmField val target: Any?, @JvmField val argument: Any?) :
    SyncGuard.Block<Any?>, EventStore.Function<Any?, Any?>, Continuation<Any?, Any?>,
    GoogleMap.OnMapLoadedCallback, ObservableSource<Any?> {

    // Loads events for the context, fills up the batch with other priorities and attaches their metadata
    override fun apply(o: Any?): Any? {
        val store = target as EventStore
        val context = argument as EventContext
        val database = o as SQLiteDatabase
        val config = store.config
        // The first load takes events of the context's own priority, up to the full limit.
        val events = store.loadEvents(database, context, config.maxEvents())
        val priorities = Priority.values()
        var i = 0
        for (priority in priorities) {
            // The context's own priority was already loaded above, so it is skipped; the other
            // priorities are visited in the enum's declared order.
            if (priority != context.getPriority()) {
                // Each pass gets only the space left: with a limit of 100 and 70 events loaded,
                // the next priority may add at most 30, and once the batch is full the loop stops.
                val remaining = config.maxEvents() - events.size
                if (remaining <= 0) {
                    break
                }
                // The query context keeps the backend and extras and changes only the priority.
                val builder = EventContext.builder()
                builder.setBackend(context.getBackend())
                builder.setPriority(priority)
                builder.extras = context.getExtras()
                events.addAll(store.loadEvents(database, builder.build(), remaining))
            }
        }
        val metadata = HashMap<Any?, Any?>()
        // Builds a comma-separated id list, e.g. ids 3 and 7 give "event_id IN (3,7)"; no comma
        // follows the last id.
        val builder = StringBuilder("event_id IN (")
        while (i < events.size) {
            builder.append((events[i] as StoredEvent).getId())
            if (i < events.size - 1) {
                builder.append(',')
            }
            i++
        }
        val selection = builder.append(')')
        // The cursor handler fills metadata, which the loop below reads as an event id mapped to a
        // set of name/value entries.
        EventStore.readCursor(
            database.query(
                "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(), null,
                null, null, null
            ), t_2(metadata)
        )
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as StoredEvent
            // Events with no metadata rows stay as loaded.
            if (!metadata.containsKey(event.getId())) {
                continue
            }
            val eventBuilder = event.getEvent().toBuilder()
            for (entry in metadata[event.getId()] as Set<EventStore.Metadata>) {
                eventBuilder.addMetadata(entry.name, entry.value)
            }
            val id = event.getId()
            val eventContext = event.getContext()
            val built = eventBuilder.build()
            // Replaces the element in place through the iterator, so the order and size of the
            // list are kept while the event gains its metadata.
            iterator.set(SimpleStoredEvent(id, eventContext, built))
        }
        return events
    }

    override fun subscribe(emitter: Observable.Emitter<Any?>) {
        val context: Context = target as AppContext
        val country = argument as String
        val editor = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            .edit()
        // Saves the country together with the time of this update in the app's default
        // preferences.
        editor.putLong("preference_time_updated", System.currentTimeMillis())
        editor.putString("preference_current_country", country)
        // commit writes synchronously, so the emission below happens only after the values are
        // stored.
        editor.commit()
        // Emits 1 as a completion signal; the value carries no data.
        emitter.emit(1)
    }

    override fun execute(): Any? {
        val uploader = target as EventUploader
        val context = argument as EventContext
        return uploader.store.hasPendingEvents(context)
    }

    override fun onMapLoaded() {
        val activity = target as LocationSharingActivity
        val map = argument as GoogleMap
        // The map is stored on the activity first, and its settings are then read back through the
        // activity's field.
        activity.googleMap = map
        map.setOnMarkerClickListener(androidx.activity.result.a_2(activity))
        val current = activity.googleMap
        val uiSettings = current?.uiSettings
        if (uiSettings != null) {
            uiSettings.isMapToolbarEnabled = false
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val client = target as b_2
        val fetchTime = argument as Date
        // On success the status -1 and the fetch time passed in as argument are written while
        // holding a lock.
        if (task.isSuccessful) {
            val metadata = client.h
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.exception
            // A failed task with no exception records nothing; a ConfigFetchException and any
            // other exception lead to different calls on client.h.
            if (exception != null) {
                if (exception is ConfigFetchException) {
                    client.h.g()
                } else {
                    client.h.f()
                }
            }
        }
        // Returns the same task, so the next step in the chain sees the original result or
        // failure.
        return task
    }
}
