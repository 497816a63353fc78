/*
 * Runtime annotation carrying an array of names; the empty @Target means it can appear only as an
 * element value inside other annotations.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface SerialNames {
    String[] names();
}
