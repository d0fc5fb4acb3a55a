package energy.chargee.data.flint.repositories

/** The Chargee API's Flint data. */
class FlintRepository
