/*
 * Mutable pair of a SoundPool sound id and its load and play state code.
 */
package unnamed;

final class SoundSample {
    int soundId;
    int state;

    public SoundSample(int soundId, int state) {
        this.soundId = soundId;
        this.state = state;
    }
}
