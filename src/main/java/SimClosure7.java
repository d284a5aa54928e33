import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SimClosure7 implements ActionListener {

// SimClosure7() -- constructor

	SimClosure7(Sim.AboutDialogue d) {
		dialogue = d;
	}
	
// action performed when the "OK" button is pressed

	public void actionPerformed(ActionEvent e) {
		// Pressing "OK" is handed to the dialogue's own handler, keeping its close logic in one
		// place.
		dialogue.OkButtonActionPerformed(e);
	}

	private final Sim.AboutDialogue dialogue;
	
} // end of class SimClosure7
