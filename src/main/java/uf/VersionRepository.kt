/*
 * Exposes repository.VersionRepository in the uf package under the same name.
 */
package uf

typealias VersionRepository = repository.VersionRepository
