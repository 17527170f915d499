package events

import app.invite.TaskKind

/**
 * Posted when a task of the kind (null for any) changes; the task lists refresh.
 */
class TaskTypeEvent(val event: TaskKind?)
