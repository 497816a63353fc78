// Stand-in for a minified name of kotlinx.collections.immutable: the immutable list type.
package cl

typealias BankItemList<E> = kotlinx.collections.immutable.ImmutableList<E>
