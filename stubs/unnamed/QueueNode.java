// Stand-in for the support library's job engine type of its job intent service (the base that
// HeadTrackingService2 holds); the callers call no member of it.
package unnamed;

interface QueueNode {
}
