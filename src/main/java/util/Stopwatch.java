package util;

/**
 * Measures elapsed time in whole milliseconds, rounded up, so that a started interval lasts at
 * least one.
 */
public class Stopwatch {
  private long startTime;
  private long stopTime;
  private boolean running;

  public Stopwatch reset() {
    startTime = stopTime = System.nanoTime();
    running = false;
    return this;
  }

  public void start() {
    startTime = System.nanoTime();
    running = true;
  }

  public void go() {
    start();
  }

  public void stop() {
    stopTime = System.nanoTime();
    running = false;
  }

  public long getElapsedTime() {
    long nanos = (running ? System.nanoTime() : stopTime) - startTime;
    return (nanos + 999999) / 1000000;
  }

  public long read() {
    return getElapsedTime();
  }
}
