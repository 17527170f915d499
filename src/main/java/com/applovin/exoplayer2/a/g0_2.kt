/*
 * Implements several unrelated callbacks over two untyped values and a type selector, casting them
 * separately in each method. apply loads the events of one transport context from SQLite and
 * attaches their metadata, onItemChildClick selects an award, execute reports each map entry to an
 * uploader, then records the outcome of a remote config fetch, and invoke picks one of three a_2
 * calls by type.
 */
package com.applovin.exoplayer2.a

import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.applovin.exoplayer2.l.p_2
import com.landator.network.center.entity.model.exchange.Award
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.adapter.WithdrawAwardNormalAdapter
import java.util.Date
import k7.e_2
import p5.j_2
import q5.i_2
import q5.o_2

class g0_2(private val first: Any?, private val second: Any?, private val type: Int) :
    p_2.a_2, r5.b_2.a_2<Any?>, o_2.a_2<Any?, Any?>, Continuation<Any?, Any?>, OnItemChildClickListener {

    override fun apply(input: Any?): Any? {
        val store = first as o_2
        val transportContext = second as i5.p_2?
        val database = input as SQLiteDatabase
        val events = ArrayList<i_2>()
        // When store.f yields null the events query is skipped and the list stays empty.
        val contextId = store.f(database, transportContext)
        if (contextId != null) {
            // The last query argument is the SQL LIMIT, taken from store.f.c(), and o5.b_2
            // receives the events list as the cursor's row handler.
            o_2.o(
                database.query(
                    "events",
                    arrayOf(
                        "_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                        "code", "inline"
                    ),
                    "context_id = ?", arrayOf(contextId.toString()), null, null, null,
                    store.f.c().toString()
                ),
                o5.b_2(store, events, transportContext)
            )
        }

        // 按事件 id 查询元数据
        val metadataByEvent = HashMap<Long, Set<o_2.b_2>>()
        // The id list is built by hand, with the comma written only between items: for events with
        // ids 3 and 7 the selection is event_id IN (3,7).
        val selection = StringBuilder("event_id IN (")
        for (i in events.indices) {
            selection.append(events[i].b())
            if (i < events.size - 1) {
                selection.append(',')
            }
        }
        selection.append(')')
        o_2.o(
            database.query(
                "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(), null,
                null, null, null
            ),
            androidx.core.view.inputmethod.a_2(metadataByEvent, 4)
        )

        // 将元数据合并到对应事件中
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (!metadataByEvent.containsKey(event.b())) {
                continue
            }
            // Events without metadata stay as they are; each other event is rebuilt from
            // event.a().j() with every metadata name and value added through b, then replaced in
            // place through the iterator.
            val eventBuilder = event.a().j()
            for (metadata in metadataByEvent[event.b()]!!) {
                eventBuilder.b(metadata.a, metadata.b)
            }
            iterator.set(q5.b_2(event.b(), event.c(), eventBuilder.c()))
        }
        return events
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (first as WithdrawAwardNormalAdapter).apply {
            val onSelected = second as ((Int, Award) -> Unit)?
            val award = adapter.getItem(position) as Award
            // Only a tap on the cly_body view of an award whose status is 1 changes the selection;
            // other taps do nothing.
            if (view.id == R.id.cly_body && award.status == 1) {
                // 点击后选择通知
                selectedAward = award
                notifyDataSetChanged()
                onSelected?.invoke(position, award)
            }
        }
    }

    override fun execute(): Any? {
        val uploader = first as j_2
        for ((key, value) in second as Map<*, *>) {
            // second must map String keys to Int values; any other value type throws
            // ClassCastException here.
            uploader.i.b(value as Int, m5.c_2.a_2.INVALID_PAYLOD, key as String?)
        }
        return null
    }

    override fun then(task: Task<Any?>): Any? {
        val handler = first as com.google.firebase.remoteconfig.internal.a_2
        val fetchTime = second as Date
        // Status codes written are -1 plus the fetch time on success, 2 for an e_2 exception and 1
        // for any other exception; a failed task with no exception leaves the stored values
        // untouched.
        if (task.isSuccessful) {
            val metadata = handler.h
            // Holding metadata.b serialises this edit with any other code that locks the same
            // object.
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is e_2) {
                    val metadata = handler.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadata = handler.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        // Returns the original task, so a later continuation sees the fetch result unchanged.
        return task
    }

    override fun invoke(listener: Any?) {
        // Any type other than 0 or 1 falls through to a_2.j0, so the constructor's type value
        // fixes which handler runs.
        when (type) {
            0 -> a_2.v(first as b_2.a_2?, second as com.applovin.exoplayer2.m.o_2?, listener as b_2?)
            1 -> a_2.c(first as b_2.a_2?, second as String?, listener as b_2?)
            else -> a_2.j0(first as b_2.a_2?, second as com.applovin.exoplayer2.c.e_2?, listener as b_2?)
        }
    }
}
