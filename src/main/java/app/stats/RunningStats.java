package app.stats;

import java.util.Iterator;

import m6.d0_2;

/** A class for tracking various statistics of a sequence of values. */
@l6.a_2 @l6.c_2
public final class RunningStats {
  public long count = 0;
  public double mean = 0.0;
  public double sumOfSquaresDeviations = 0.0;
  public double min = Double.NaN;
  public double max = Double.NaN;

  /** Sole constructor */
  public RunningStats() {}

  /** Combines two means where at least one of them may not be finite. */
  public static double reconcileMean(double a, double b) {
    // reconcileMean: if v6.d_2.n accepts a, b is returned whatever it is. Otherwise a is returned
    // when n accepts b or both are equal. Any other pair gives NaN, and so does a pair of NaNs,
    // since NaN never equals NaN.
    if (v6.d_2.n(a)) {
      return b;
    } else if (v6.d_2.n(b) || a == b) {
      return a;
    } else {
      return Double.NaN;
    }
  }

  /** Adds the given value to the dataset. */
  public void add(double value) {
    // The first value seeds the mean, min and max directly, so no division by count happens while
    // count is zero.
    if (count == 0) {
      count = 1;
      mean = value;
      min = value;
      max = value;
      if (!v6.d_2.n(value)) {
        sumOfSquaresDeviations = Double.NaN;
      }
      return;
    }
    // count must be raised before the mean update, because the update divides by the new count.
    count++;
    double dev;
    if (v6.d_2.n(value) && v6.d_2.n(mean)) {
      // Running update of the mean and of the sum of squared deviations
      dev = value - mean;
      // Example: after 2 then 4, count 2, dev 2, mean 3, and the sum gains 2 * (4 - 3) = 2.
      mean += dev / count;
      // The second factor must use the mean already updated on the line above.
      sumOfSquaresDeviations += dev * (value - mean);
    } else {
      // Once this branch runs, the sum of squared deviations stays NaN for every later add.
      mean = reconcileMean(mean, value);
      sumOfSquaresDeviations = Double.NaN;
    }
    // Math.min and Math.max pass NaN through, so one NaN value makes min and max NaN from then on.
    min = Math.min(min, value);
    max = Math.max(max, value);
  }

  /** Adds the given values to the dataset. */
  public void addAll(Iterable<? extends Number> values) {
    for (Number value : values) {
      // A null element throws NullPointerException, and the values added before it stay added.
      add(value.doubleValue());
    }
  }

  /** Adds the given values to the dataset. */
  public void addAll(Iterator<? extends Number> values) {
    while (values.hasNext()) {
      add(values.next().doubleValue());
    }
  }

  /**
   * Adds the given statistics to the dataset, as if the single-value {@link #add(double)} method
   * had been invoked on each double value that went into the given {@code StatsSnapshot}.
   */
  public void merge(StatsSnapshot other) {
    if (other.count == 0) {
      return;
    }
    // Copying into an empty instance keeps the merged sum of squared deviations exact.
    if (count == 0) {
      count = other.count;
      mean = other.mean();
      sumOfSquaresDeviations = other.sumOfSquaresDeviations;
      min = other.min();
      max = other.max();
      return;
    }

    // The total must be raised first, since the weight below is other.count / new count.
    count += other.count;
    if (v6.d_2.n(mean) && v6.d_2.n(other.mean())) {
      // Combines the means and the sums of squared deviations of both datasets
      double dev = other.mean() - mean;
      // Example: {2, mean 3, sum 2} merged with {2, mean 7, sum 2} gives dev 4, mean 5, and a sum
      // of 2 + 2 + 4 * 2 * 2 = 20.
      mean += dev * other.count / count;
      sumOfSquaresDeviations +=
          other.sumOfSquaresDeviations + dev * (other.mean() - mean) * other.count;
    } else {
      mean = reconcileMean(mean, other.mean());
      sumOfSquaresDeviations = Double.NaN;
    }
    min = Math.min(min, other.min());
    max = Math.max(max, other.max());
  }

  public void addAll(double... values) {
    for (double value : values) {
      add(value);
    }
  }

  public void addAll(int... values) {
    for (int value : values) {
      add(value);
    }
  }

  public void addAll(long... values) {
    for (long value : values) {
      // A long above 2^53 loses precision when it is widened to double.
      add(value);
    }
  }

  public long count() {
    return count;
  }

  public double max() {
    d0_2.g0(count != 0);
    return max;
  }

  public double mean() {
    d0_2.g0(count != 0);
    return mean;
  }

  public double min() {
    d0_2.g0(count != 0);
    return min;
  }

  public final double sum() {
    // Not guarded, so an empty instance returns 0.0 * 0 = 0.0.
    return mean * count;
  }

  public final double population() {
    d0_2.g0(count != 0);
    if (Double.isNaN(sumOfSquaresDeviations)) {
      return Double.NaN;
    }
    // A single value has no spread, so this returns zero without dividing.
    if (count == 1) {
      return 0.0;
    }
    return StatsMath.nonNegative(sumOfSquaresDeviations) / count;
  }

  public final double sampleVariance() {
    d0_2.g0(count > 1);
    if (Double.isNaN(sumOfSquaresDeviations)) {
      return Double.NaN;
    }
    return StatsMath.nonNegative(sumOfSquaresDeviations) / (count - 1);
  }

  public final double populationStandardDeviation() {
    return Math.sqrt(population());
  }

  public final double sampleStandardDeviation() {
    return Math.sqrt(sampleVariance());
  }

  /** Returns the sum of squares of deviations from the mean in the dataset. */
  public double sumOfSquaresDeviations() {
    return sumOfSquaresDeviations;
  }

  public StatsSnapshot snapshot() {
    return new StatsSnapshot(count, mean, sumOfSquaresDeviations, min, max);
  }
}
