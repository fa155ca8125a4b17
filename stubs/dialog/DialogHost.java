// Stand-in for the ads SDK's dialog host.
package dialog;

import control.DialogController;

public class DialogHost {
    public DialogController controller;
}
