package com.google.ar.persistence;

/**
 * An interface for SpatulaHeader generation.
 */
public interface AuthenticationManagerInterface {
  /**
   * The result may be null. AuthenticationManager may block for about five seconds.
   */
  String getSpatulaHeader();
}
