// Stand-in for an ads SDK creator chosen by index.
package ads.client;

public final class IndexedCreator {
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }
}
