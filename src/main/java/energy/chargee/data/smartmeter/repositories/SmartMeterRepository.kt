package energy.chargee.data.smartmeter.repositories

/** The Chargee API's smart meter data. */
class SmartMeterRepository
