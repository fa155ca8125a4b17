// Stand-in for Play services' Task.
package async;

public class Task {
}
