/*
 * Request model carrying customer account ids; its public constructor accepts only an ArrayList
 * and upcasts it to List.
 */
package app.request

import ff.b_2

data class AllInOneProductListRequest private constructor(
    @b_2("customerAccountIds") private val customerAccountIds: List<Long>
) {
    constructor(
        customerAccountIds: ArrayList<Long>
    ) : this(
        customerAccountIds as List<Long>
    )
}
