package android.ad;

/**
 * Stand-in for the ad SDK's update-check callback: receives the check's status.
 */
public interface bj {
	void a(int status);
}
