/*
 * A stream accumulator that maps each element to text and appends it to a StringJoiner.
 */
package stream.collectors;

import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.Function;

import mapping.ToTextFunction;

public final class JoinerAccumulator implements BiConsumer<StringJoiner, Object> {
  public final Function mapper;

  public JoinerAccumulator(ToTextFunction mapper) {
    this.mapper = mapper;
  }

  @Override
  public void accept(StringJoiner joiner, Object value) {
    // The mapper must return a CharSequence, otherwise the cast throws; a null result is appended
    // as "null".
    joiner.add((CharSequence) mapper.apply(value));
  }
}
