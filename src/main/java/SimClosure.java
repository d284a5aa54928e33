import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

/**
 * Mouse listener for the "Help" label; it holds the applet to reach its code base and context.
 */
class SimClosure extends MouseAdapter {

// SimClosure() -- constructor

	SimClosure(Sim s) {
		applet = s;
	}
	
// action performed when "Help" is clicked: opens help.html from the code base

	public void mouseClicked(MouseEvent e) {
		URL url; URL url2;
		url = applet.getCodeBase();
		try {
			// The code base is used as given, so "help.html" resolves only when that URL ends in a
			// slash; any failure is swallowed.
			url2 = new URL(url.toString()+"help.html");
			applet.getAppletContext().showDocument(url2,"_blank");
		}
		catch (Exception ee) {}
	}

	private final Sim applet;
	
} // end of class SimClosure
