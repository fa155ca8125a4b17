// Stand-in for the ads SDK's remote creator loader; keeps the class name only.
package ads.client;

public final class CreatorLoader {
    public final String className;

    public CreatorLoader(String className) {
        this.className = className;
    }
}
