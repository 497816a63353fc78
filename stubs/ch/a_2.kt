// Stand-in for the Lorrovia SDK's obfuscated field answer listener (not served by any registry):
// told the answer values of a form field (by the field's id) each time the user changes them.
package ch

interface a_2 {
    /** The field [fieldId] now holds [values]. */
    fun h(fieldId: String, values: List<String>)
}
