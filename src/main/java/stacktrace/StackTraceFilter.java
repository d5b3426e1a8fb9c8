/*
 * Contract for turning an array of stack trace elements into another array of them.
 */
package stacktrace;

public interface StackTraceFilter {
  StackTraceElement[] filter(StackTraceElement[] elements);
}
