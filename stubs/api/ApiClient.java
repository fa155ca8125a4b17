// Stand-in for a Play services API client (only its minimum services version is read).
package api;

public interface ApiClient {
    int minApkVersion();
}
