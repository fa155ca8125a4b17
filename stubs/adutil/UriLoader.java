// Stand-in for the ads SDK's uri loader.
package adutil;

public final class UriLoader {
}
