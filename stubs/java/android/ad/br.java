package android.ad;

/**
 * Stand-in for the ad SDK's exit-dialog callback: receives the button the user chose.
 */
public interface br {
	void a(int choice);
}
