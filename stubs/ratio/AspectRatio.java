// Stand-in for the ads SDK's aspect ratio value.
package ratio;

public class AspectRatio {
}
