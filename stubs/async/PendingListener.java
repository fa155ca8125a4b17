// Stand-in for a Play services task listener waiting on a Task.
package async;

public interface PendingListener {
}
