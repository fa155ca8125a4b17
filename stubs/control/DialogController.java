// Stand-in for the ads SDK's dialog controller.
package control;

public class DialogController {
}
