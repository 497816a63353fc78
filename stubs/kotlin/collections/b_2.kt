// Stand-in for an obfuscated name a shrunk build gave kotlin.collections.AbstractList.
package kotlin.collections

typealias b_2<E> = AbstractList<E>
