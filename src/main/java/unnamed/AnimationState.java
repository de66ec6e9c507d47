/*
 * Phases of the overlay slide animation plus the idle hidden state.
 */
package unnamed;

enum AnimationState {
    ENTER,
    HOLD,
    EXIT,
    HIDDEN,
}
