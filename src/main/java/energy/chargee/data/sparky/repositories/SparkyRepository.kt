package energy.chargee.data.sparky.repositories

/** The Chargee API's Sparky data. */
class SparkyRepository
