import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that hands closing back to the About dialogue.
 */
class SimClosure6 extends WindowAdapter {

// SimClosure6 -- constructor

	SimClosure6(Sim.AboutDialogue d) {
		dialogue = d;
	}
	
// close the dialogue when its window is closed

	public void windowClosing(WindowEvent e) {
		// The window close button takes the same exitForm path the dialogue uses.
		dialogue.exitForm(e);
	}
		
	private final Sim.AboutDialogue dialogue;
	
} // end of class SimClosure6
