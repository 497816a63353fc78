/*
 * Lets collections code name the persistent BankItemList directly by name.
 */
package collections

typealias BankItemList<E> = collections.persistent.BankItemList<E>
