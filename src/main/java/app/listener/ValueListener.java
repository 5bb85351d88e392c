/*
 * Single-method callback interface that hands an implementer a float value.
 */
package app.listener;

public interface ValueListener {
	public void onValueChanged(float newValue);
}
