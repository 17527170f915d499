package v8

/**
 * Posted when steps are exchanged for coins.
 */
class StepsExchangedEvent
