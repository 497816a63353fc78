/*
 * Request data listing the relation ids whose energy products are asked for.
 */
package app.energy.request

import ff.b_2

data class EnergyProductListRequest(@field:b_2("relationIds") private val relationIds: List<Long>)
