import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener tied to one Sim2 frame.
 */
class SimClosure3 extends WindowAdapter {

// SimClosure3() -- constructor

	SimClosure3(Sim.Sim2 s) {
		sim2 = s;
	}
		
// action performed when window is closed

	public void windowClosing(WindowEvent e) {
		sim2.dispose();
		// Closing this window ends the whole JVM, not just the frame, after it is disposed.
		System.exit(0);
	}

	private final Sim.Sim2 sim2;
	
} // end of class SimClosure3
