package energy.chargee.data.price.repositories

/** The Chargee API's price data. */
class PriceRepository
