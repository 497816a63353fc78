/*
 * Another name for ProfileRepository, for code that imports from repository.
 */
package repository

typealias AccountRepository = profile.ProfileRepository
