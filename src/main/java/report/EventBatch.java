package report;

import java.util.List;

import entity.EventEntity;

/**
 * The queued events that go out in one upload.
 */
public final class EventBatch {
    public final List<EventEntity> events;

    public EventBatch(List<EventEntity> events) {
        this.events = events;
    }
}
