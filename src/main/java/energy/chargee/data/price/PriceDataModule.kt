/*
 * Registers one PriceRepository per registry, created on its first resolve.
 */
package energy.chargee.data.price

import energy.chargee.core.di.module
import energy.chargee.data.price.repositories.PriceRepository

val priceDataModule = module { single { PriceRepository() } }
