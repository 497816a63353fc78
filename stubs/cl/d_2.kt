// Stand-in for a minified name of kotlinx.collections.immutable: the immutable list type.
package cl

typealias d_2<E> = kotlinx.collections.immutable.ImmutableList<E>
