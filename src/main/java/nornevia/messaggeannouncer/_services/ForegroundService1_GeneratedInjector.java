/*
 * Declares one method that takes a ForegroundService1 for injection. Implementations decide how
 * its fields are set.
 */
package nornevia.messaggeannouncer._services;

public interface ForegroundService1_GeneratedInjector {
  void injectForegroundService1(ForegroundService1 foregroundService1);
}
