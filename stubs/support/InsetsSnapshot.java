// Stand-in for androidx WindowInsetsCompat (core 1.3.2 has no getInsets(int)).
package support;

public class InsetsSnapshot {
    public InsetsImpl impl;

    public int systemWindowBottom() {
        return impl.getInsets(7).bottom;
    }
}
