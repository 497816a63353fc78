package stream.collectors;

import java.util.StringJoiner;
import java.util.function.Supplier;

/**
 * Creates a StringJoiner for each stream container, using the given delimiter and an empty prefix
 * and suffix.
 */
public final class StringJoinerSupplier implements Supplier<StringJoiner> {
  public final CharSequence delimiter;
  public final CharSequence prefix;
  public final CharSequence suffix;

  public StringJoinerSupplier(String delimiter) {
    this.delimiter = delimiter;
    prefix = "";
    suffix = "";
  }

  @Override
  public StringJoiner get() {
    // Creates a new joiner on every call, so parallel partial results never share state; for
    // example, ", " joining a and b gives "a, b".
    return new StringJoiner(delimiter, prefix, suffix);
  }
}
