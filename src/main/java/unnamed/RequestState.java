/*
 * Pairs a DeviceUtils request with an enabled flag.
 */
package unnamed;

final class RequestState {
  DeviceUtils request;
  boolean enabled;
}
