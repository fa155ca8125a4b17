// Stand-in for the ads SDK ad-loaded listener (only passed along).
package events;

public interface AdLoadedListener {
}
