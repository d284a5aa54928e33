import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener for the "About" label, keeping the applet as the dialogue's owner.
 */
class SimClosure2 extends MouseAdapter {

// SimClosure2() -- constructor

	SimClosure2(Sim s) {
		applet = s;
	}
	
// action performed when "About" is clicked

	public void mouseClicked(MouseEvent e) {
		// A new dialogue is built on every click, so repeated clicks open separate About windows.
		Sim.AboutDialogue a = new Sim.AboutDialogue(applet);
		a.show();
	}

	private final Sim applet;
	
} // end of class SimClosure2
