package app.achieve2.event

import com.velteZa.lucky.model.Achieve

/**
 * Posted when an achievement is granted; the achievement screens reload.
 */
class AchieveUpdatedEvent(val achieve: Achieve)
