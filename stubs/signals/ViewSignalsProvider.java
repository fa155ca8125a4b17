// Stand-in for the ads SDK's view signals source.
package signals;

public interface ViewSignalsProvider {
    Object getViewSignals();
}
