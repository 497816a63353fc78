package stream.collectors;

import java.util.StringJoiner;
import java.util.function.BinaryOperator;

/**
 * Combines two partial joiners: merge appends the other joiner's content without its prefix or
 * suffix, then returns the first joiner.
 */
public final class JoinerMerger implements BinaryOperator<StringJoiner> {
  @Override
  public StringJoiner apply(StringJoiner joiner, StringJoiner other) {
    return joiner.merge(other);
  }
}
