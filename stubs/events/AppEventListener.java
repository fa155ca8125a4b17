// Stand-in for the ads SDK app-event listener (only passed along).
package events;

public interface AppEventListener {
}
