package com.google.ar.persistence;

import android.content.Context;

/** Creates instances of the Authentication Manager. */
public class AuthenticationManagerFactory {

  /**
   * Creates AuthenticationManager
   *
   * @param context android context.
   * @return AuthenticationManager that can be used to obtain the spatula header.
   */
  public AuthenticationManagerInterface create(Context context) {
    // Each call builds a new manager and repeats the reflective Play services setup.
    return new AuthenticationManager(context);
  }
}
