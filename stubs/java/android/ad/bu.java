package android.ad;

/**
 * Stand-in for the ad SDK's online configuration; c is the app's download address.
 */
public class bu {
	public String c;
}
