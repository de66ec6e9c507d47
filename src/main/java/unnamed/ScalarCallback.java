package unnamed;

/**
 * Callback that receives a single numeric value, either as an int or as a float.
 */
public interface ScalarCallback {
    void onIntValue(int value);
    void onFloatValue(float value);
}
