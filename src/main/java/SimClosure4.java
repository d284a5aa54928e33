import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener tied to one Sim3 frame.
 */
class SimClosure4 extends WindowAdapter {

// SimClosure4() -- constructor

	SimClosure4(Sim.Sim3 s) {
		sim3 = s;
	}
		
// action performed when window is closed

	public void windowClosing(WindowEvent e) {
		sim3.dispose();
		// Closing this window ends the whole JVM, not just the frame, after it is disposed.
		System.exit(0);
	}

	private final Sim.Sim3 sim3;
	
} // end of class SimClosure4
