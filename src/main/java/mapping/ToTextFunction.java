package mapping;

import java.util.function.Function;

/**
 * Turns a stream element into the text that {@link stream.collectors.JoinerAccumulator} adds to its
 * joiner.
 */
public interface ToTextFunction extends Function<Object, CharSequence> {
}
