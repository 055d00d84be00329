/*
 * Exposes four long timing readings: start, end, CPU and thread time.
 */
package unnamed;

public interface TimingSource {
  long getStartTime();

  long getEndTime();

  long getCpuTime();

  long getThreadTime();
}
