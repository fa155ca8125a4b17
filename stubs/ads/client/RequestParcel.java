// Stand-in for an ads SDK request type (only passed along).
package ads.client;

public class RequestParcel {
}
