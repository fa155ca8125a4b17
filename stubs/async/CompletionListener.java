// Stand-in for Play services' OnCompleteListener.
package async;

public interface CompletionListener {
    void removeListener(Task task);
}
