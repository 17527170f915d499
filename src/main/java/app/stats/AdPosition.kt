package app.stats

/**
 * The mini-games; ActivityLauncher.launchByType dispatches on the ordinal: 0 the slot game,
 * 1 the lucky wheel, 2 the scratch card.
 */
enum class AdPosition {
    TIGER,
    WHEEL,
    CARD,
}
