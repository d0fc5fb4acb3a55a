package energy.chargee.data.energy.repositories

/** The Chargee API's energy data. */
class EnergyRepository
