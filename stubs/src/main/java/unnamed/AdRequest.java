// Stand-in for the ad service's AdRequest: a plain value object, no ad service is reached.
package unnamed;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
