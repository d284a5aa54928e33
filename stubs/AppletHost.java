// Stand-in for the browser or applet viewer that hosts the applet; it is not part of the
// simulator. It gives the applet a stub and a context, adds it to a frame and starts it.
// Run it from the built classes: java -cp target/classes stubs/AppletHost.java

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings ("removal")
public class AppletHost implements AppletStub, AppletContext
{
	private final Frame frame;

	AppletHost (Frame frame)
	{
		this.frame = frame;
	}

	public static void main (String[] args)
	{
		final Frame frame = new Frame ("Wallace Tree Simulator");
		final Sim applet = new Sim ();
		applet.setStub (new AppletHost (frame));
		frame.add (applet);
		applet.init ();
		frame.setSize (500, 400);
		frame.addWindowListener (new WindowAdapter ()
		{
			public void windowClosing (WindowEvent e)
			{
				applet.stop ();
				applet.destroy ();
				frame.dispose ();
				System.exit (0);
			}
		}
		);
		frame.setVisible (true);
		applet.start ();
	}

	public boolean isActive ()
	{
		return true;
	}

	public URL getDocumentBase ()
	{
		try
		{
			return new File (System.getProperty ("user.dir")).toURI ().toURL ();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public URL getCodeBase ()
	{
		return getDocumentBase ();
	}

	public String getParameter (String name)
	{
		// Gives null for every name, unlike a browser or applet viewer, which returns the value of
		// the matching PARAM tag.
		return null;
	}

	public AppletContext getAppletContext ()
	{
		return this;
	}

	public void appletResize (int width, int height)
	{
		frame.setSize (width, height);
	}

	public void showDocument (URL url)
	{
		try
		{
			if (Desktop.isDesktopSupported () && Desktop.getDesktop ().isSupported (Desktop.Action.BROWSE))
			{
				Desktop.getDesktop ().browse (url.toURI ());
				return;
			}
		}
		catch (Exception e)
		{}
		System.out.println (url);
	}

	public void showDocument (URL url, String target)
	{
		showDocument (url);
	}

	public AudioClip getAudioClip (URL url)
	{
		return null;
	}

	public Image getImage (URL url)
	{
		// Always null here, whereas a real applet context loads the image from the URL.
		return null;
	}

	public Applet getApplet (String name)
	{
		return null;
	}

	public Enumeration<Applet> getApplets ()
	{
		return null;
	}

	public void showStatus (String status)
	{}

	public void setStream (String key, InputStream stream)
	{}

	public InputStream getStream (String key)
	{
		return null;
	}

	public Iterator<String> getStreamKeys ()
	{
		return null;
	}
}
