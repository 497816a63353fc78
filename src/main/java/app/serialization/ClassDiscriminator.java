/*
 * Runtime-visible annotation for types, carrying one required discriminator string that reflection
 * can read.
 */
package app.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ClassDiscriminator {
    String discriminator();
}
