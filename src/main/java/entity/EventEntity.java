package entity;

/**
 * One queued event: its JSON text.
 */
public final class EventEntity {
    public final String json;
    public final int priority;

    public EventEntity(String json, int priority) {
        this.json = json;
        this.priority = priority;
    }
}
