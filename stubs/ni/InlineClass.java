// Stand-in for the shrunk name of Kotlin's inline-class marker (kotlin.jvm.JvmInline), which a
// Java class can't name through a typealias: the same marker, kept in the class file.
package ni;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InlineClass {
}
