/*
 * Combines a list of d_2 instances into one. List-returning calls are concatenated in list order,
 * and result-list calls hand the same list to each inner instance in turn. With an empty list,
 * list results are empty and f returns its input unchanged.
 */
package app.scopes

import gj.o0_2
import app.scopes.d_2

// Passes every call on to each inner part in turn and merges what they return.
class CompositeScope(private val innerScopes: List<d_2>) : d_2 {
    /**
     * Each inner instance receives the same result list, in list order; nothing is collected here.
     */
    override fun a(
            thisDescriptor: dj.b_2,
            name: zj.e_2,
            result: MutableList<zj.e_2>,
            cacheHolder: pj.h,
    ) = innerScopes.forEach { it.a(thisDescriptor, name, result, cacheHolder) }

    override fun b(thisDescriptor: oj.c_2, cacheHolder: pj.h): List<dj.b_2> {
        // A fresh list is built on every call, so nothing is shared between callers.
        val result = ArrayList<dj.b_2>()
        innerScopes.forEach { result.addAll(it.b(thisDescriptor, cacheHolder)) }
        return result
    }

    override fun c(thisDescriptor: dj.b_2, cacheHolder: pj.h): List<dj.b_2> {
        val result = ArrayList<dj.b_2>()
        innerScopes.forEach { result.addAll(it.c(thisDescriptor, cacheHolder)) }
        return result
    }

    override fun d(thisDescriptor: dj.b_2, result: ArrayList<zj.e_2>,
                   cacheHolder: pj.h) = innerScopes.forEach { it.d(thisDescriptor, result, cacheHolder) }

    override fun e(thisDescriptor: dj.b_2, name: zj.e_2, result: ArrayList<Any>,
                   cacheHolder: pj.h) = innerScopes.forEach { it.e(thisDescriptor, name, result, cacheHolder) }

    /**
     * f is chained rather than merged: each instance receives the descriptor returned by the
     * previous one, so list order changes the final result.
     */
    override fun f(thisDescriptor: dj.b_2, propertyDescriptor: o0_2,
                   cacheHolder: pj.h): o0_2 = innerScopes.fold(propertyDescriptor) { property, scope ->
        scope.f(thisDescriptor, property, cacheHolder)
    }

    override fun g(thisDescriptor: oj.c_2, name: zj.e_2, result: ArrayList<Any>,
                   cacheHolder: pj.h) = innerScopes.forEach { it.g(thisDescriptor, name, result, cacheHolder) }

    /**
     * Duplicates returned by different inner instances are kept.
     */
    override fun h(thisDescriptor: dj.b_2, cacheHolder: pj.h): List<Any> {
        val result = ArrayList<Any>()
        innerScopes.forEach { result.addAll(it.h(thisDescriptor, cacheHolder)) }
        return result
    }
}
