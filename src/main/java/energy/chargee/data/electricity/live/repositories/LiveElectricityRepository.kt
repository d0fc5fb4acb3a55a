package energy.chargee.data.electricity.live.repositories

/** The Chargee API's live electricity data. */
class LiveElectricityRepository
