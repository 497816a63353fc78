// Stand-in for the obfuscated name of androidx.fragment.app.FragmentPagerAdapter: hands on to the
// real class.
package androidx.fragment.app

@Suppress("DEPRECATION")
typealias w0_2 = FragmentPagerAdapter
