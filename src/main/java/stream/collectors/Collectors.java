/*
 * Holds a Collector assembled from this package's joiner parts. A supplier creates StringJoiners,
 * an accumulator adds mapped text, a merger combines partial joiners and a finisher produces the
 * String. The constructor takes those concrete classes and casts them to the generic function
 * types.
 */
package stream.collectors;

import java.util.Collections;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

public final class Collectors {

  /**
   * With no characteristics, the stream always calls the finisher, and in parallel it merges
   * partial joiners in encounter order.
   */
  public static final Set<Collector.Characteristics> NO_CHARACTERISTICS = Collections.emptySet();

  public static final class StringCollector<T, A, R> implements Collector<T, A, R> {
    public final Supplier<A> supplier;
    public final BiConsumer<A, T> accumulator;
    public final BinaryOperator<A> combiner;
    public final Function<A, R> finisher;
    public final Set<Collector.Characteristics> characteristics;

    /**
     * The casts are unchecked, so in practice A must be StringJoiner and R must be String; other
     * type arguments compile but fail with ClassCastException during collect.
     */
    public StringCollector(StringJoinerSupplier supplier, JoinerAccumulator accumulator, JoinerMerger combiner, JoinerFinisher finisher, Set characteristics) {
      this.supplier = (Supplier<A>) (Supplier) supplier;
      this.accumulator = (BiConsumer<A, T>) (BiConsumer) accumulator;
      this.combiner = (BinaryOperator<A>) (BinaryOperator) combiner;
      this.finisher = (Function<A, R>) (Function) finisher;
      this.characteristics = characteristics;
    }

    @Override
    public Supplier<A> supplier() {
      return supplier;
    }

    @Override
    public BiConsumer<A, T> accumulator() {
      return accumulator;
    }

    @Override
    public BinaryOperator<A> combiner() {
      return combiner;
    }

    @Override
    public Function<A, R> finisher() {
      return finisher;
    }

    @Override
    public Set<Collector.Characteristics> characteristics() {
      return characteristics;
    }
  }
}
