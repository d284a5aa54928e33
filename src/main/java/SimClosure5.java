import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener tied to one Sim4 frame.
 */
class SimClosure5 extends WindowAdapter {

// SimClosure5() -- constructor

	SimClosure5(Sim.Sim4 s) {
		sim4 = s;
	}
		
// action performed when window is closed

	public void windowClosing(WindowEvent e) {
		// The applet's cs field is reset to zero before the frame is disposed and the JVM exits.
		sim4.outer.cs = 0;
		sim4.dispose();
		System.exit(0);
	}

	private final Sim.Sim4 sim4;
	
} // end of class SimClosure5
