package energy.contract

/**
 * The scope in which [nl.fennotec.app.data.product.energy.CachedEnergyRepository] builds the
 * energy metadata from the dashboard meta response. It has no members of its own: the repository
 * maps the response's fields itself.
 */
class MetaDataMapper
