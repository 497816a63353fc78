package stream.collectors;

import java.util.StringJoiner;
import java.util.function.Function;

/**
 * Ends a join by turning the StringJoiner into a String that includes its prefix and suffix.
 */
public final class JoinerFinisher implements Function<StringJoiner, String> {
  @Override
  public String apply(StringJoiner joiner) {
    return joiner.toString();
  }
}
