package greenforecast

/**
 * The green energy forecast mapper that [nl.fennotec.app.data.product.energy.CachedEnergyRepository]
 * is given. It has no members of its own: the repository maps the forecast response itself.
 */
class ForecastMapper
