/*
 * Callback interface that receives a single new boolean value when it changes.
 */
package unnamed;

public interface BooleanListener {

  void onChanged(boolean value);

}
