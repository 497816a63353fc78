package app.scopes

import kotlin.collections.s_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

// Finds the descriptor of a Java class, either in the scope of its outer class or in its package.
class JavaClassResolver(private val c: pj.g_2) {
    fun resolveClass(javaClass: tj.g_2): dj.b_2? {
        val fqName: zj.c_2? = javaClass.d()
        if (fqName != null) {
            // The origin kind is read but does not change the result.
            javaClass.I()
            LightClassOriginKind.values()
        }

        // A nested class is looked up by name in its resolved outer class's scope. The result is
        // null if the outer class does not resolve or the found entry is not a dj.b_2.
        val outerClass: a_2? = javaClass.r()
        if (outerClass != null) {
            val outerClassScope = resolveClass(outerClass)?.y0()
            return outerClassScope?.f(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) as? dj.b_2
        }

        // Top-level lookup needs a qualified name.
        if (fqName == null) return null

        val packageFragment: qj.r_2 = s_2.U(c.c(fqName.e())) ?: return null
        return packageFragment.O.d.v(javaClass.name, javaClass)
    }
}
