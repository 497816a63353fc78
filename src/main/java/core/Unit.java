/*
 * Java code returns core.Unit.INSTANCE where kotlin.Unit is needed; the private constructor blocks
 * any instances.
 */
package core;

/**
 * The one value of Kotlin's Unit for the Java callbacks that return it: {@link #INSTANCE} is
 * kotlin.Unit's own instance.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
