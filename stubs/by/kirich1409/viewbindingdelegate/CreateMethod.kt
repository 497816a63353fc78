// Stand-in for the ViewBindingPropertyDelegate library (by.kirich1409.viewbindingdelegate, not
// served by any registry): only the members FennoTec calls.
package by.kirich1409.viewbindingdelegate

/** How an activity's binding is made: bound to the content view already set, or inflated. */
enum class CreateMethod {
    BIND,
    INFLATE,
}
