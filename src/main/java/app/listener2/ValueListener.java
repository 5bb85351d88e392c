package app.listener2;

/**
 * Callback for a changed float value.
 */
public interface ValueListener {
	public void onValueChanged(float newValue);
}
