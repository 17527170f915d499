package event

/**
 * Posted when the type configs change; the step tab reloads them.
 */
class ConfigChangedEvent
