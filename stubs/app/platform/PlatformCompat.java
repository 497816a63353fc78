// Stand-in for the shrunk name of the Kotlin standard library's platform implementations base
// (kotlin.internal.PlatformImplementations), which app/compat/SdkCompat (the stdlib's
// JDK7PlatformImplementations with its SDK version holder) extends: hands on to the real class.
package app.platform;

public class PlatformCompat extends kotlin.internal.PlatformImplementations {
}
