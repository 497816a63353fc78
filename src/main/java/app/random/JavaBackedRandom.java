package app.random;

import kotlin.random.Random;

public abstract class JavaBackedRandom extends Random {
  public abstract java.util.Random getRandom();

  // Keeps the upper bitCount bits of a random int; yields 0 when bitCount is 0.
  @Override
  public final int nextBits(int bitCount) {
    // Java masks shift counts to 5 bits, so >>> 32 would keep the whole int. The -bitCount >> 31
    // mask is all ones for 1..32 and zero for 0. For bitCount 8 the result is the top 8 bits,
    // 0..255.
    return -bitCount >> 31 & getRandom().nextInt() >>> (32 - bitCount);
  }

  @Override
  public final int nextInt() {
    return getRandom().nextInt();
  }
}
