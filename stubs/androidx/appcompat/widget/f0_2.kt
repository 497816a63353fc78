// Stand-in for the obfuscated name of androidx.appcompat.widget.AppCompatTextView: hands on to the
// real class.
package androidx.appcompat.widget

typealias f0_2 = AppCompatTextView
