/*
 * Exercises the Sim applet through JUnit as a host and a user would. Before each test a fresh Sim
 * is built, put in a Frame that is never shown, and initialized on the event dispatch thread;
 * after each test every window is disposed. Helpers run presses, clicks and painting on that
 * thread through invokeAndWait, so each helper returns only after Sim's handler has finished, and
 * assertions can then read Sim's fields directly. Tests that expect a dialog start message()
 * before the action, since that action does not return until the dialog closes. Other tests call
 * Sim's conversion and adder methods directly, with no window involved.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the applet as its host and a user would, under a display (Xvfb in CI). */
@SuppressWarnings ("removal")
public class SimTest
{
	// Rebuilt by start before every test, so no operand, size or window state carries over from
	// one test to the next.
	private Sim sim;

	@Before
	public void start () throws Exception
	{
		// Creation and init run on the event dispatch thread because Swing components should be
		// built there; the Frame only gives the applet a parent and is disposed later through
		// Window.getWindows.
		edt ( () ->
		{
			sim = new Sim ();
			new Frame ().add (sim);
			sim.init ();
		}
		);
	}

	@After
	public void close () throws Exception
	{
		edt ( () ->
		{
			// Window.getWindows also lists windows that are not shown, so the tree, adder, dialog
			// and host frames all go, and the next test's about() and message() find no leftovers.
			for (Window w : Window.getWindows ())
				w.dispose ();
		}
		);
	}

	private static void edt (Runnable r) throws Exception
	{
		// invokeAndWait blocks until r has run, so later assertions see its effects; an exception
		// thrown by r arrives wrapped in InvocationTargetException and fails the test.
		SwingUtilities.invokeAndWait (r);
	}

	private void press (Object source) throws Exception
	{
		// Calls Sim's handler directly rather than clicking, with an event whose only content is
		// its source, since the command string is empty.
		edt ( () -> sim.actionPerformed (new ActionEvent (source, ActionEvent.ACTION_PERFORMED, "")));
	}

	private static void click (Component c, int x, int y) throws Exception
	{
		// One click with count 1 and no modifiers, dispatched synchronously at (x, y) in c's own
		// coordinates; no press or release event comes before it.
		edt ( () -> c.dispatchEvent (new MouseEvent (c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false)));
	}

	private static Component center (Frame f)
	{
		// Only valid for frames laid out with BorderLayout, otherwise the cast throws; gives null
		// when nothing sits at CENTER.
		return ((BorderLayout) f.getLayout ()).getLayoutComponent (BorderLayout.CENTER);
	}

	private static void paint (Component c) throws Exception
	{
		// Draws onto a discarded 800 x 600 off-screen image, so the paint code runs and any
		// exception it throws fails the test, even though nothing is shown.
		edt ( () -> c.paint (new BufferedImage (800, 600, BufferedImage.TYPE_INT_RGB).getGraphics ()));
	}

	private Sim.Spanel tree () throws Exception
	{
		// window2 exists only after continueButton has been pressed; before that this throws
		// NullPointerException.
		Sim.Spanel panel = (Sim.Spanel) center (sim.window2);
		paint (panel);
		return panel;
	}

	/** Opens the tree window and types the operands into its fields. */
	private void enter (String multiplicand, String multiplier) throws Exception
	{
		// Pressing continue refills both fields with zeros, so the operands must be typed
		// afterwards.
		press (sim.continueButton);
		edt ( () ->
		{
			sim.one.setText (multiplicand);
			sim.two.setText (multiplier);
		}
		);
	}

	/** Reads and closes the next message dialog, from a thread of its own since the dialog is modal. */
	private static FutureTask<String> message ()
	{
		// 200 polls 50 ms apart wait about 10 seconds for a dialog, then give null; callers wait
		// up to 15 seconds in get.
		FutureTask<String> task = new FutureTask<> ( () ->
		{
			for (int i = 0; i < 200; i++)
			{
				for (Window w : Window.getWindows ())
					if (w instanceof JDialog && w.isShowing ())
					{
						// JOptionPane's dialogs hold the option pane as the first component of
						// their content pane.
						JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane ().getComponent (0);
						// Disposing ends the modal loop, so the EDT call that showed the dialog
						// can return and release the blocked press or click.
						w.dispose ();
						return (String) pane.getMessage ();
					}
				Thread.sleep (50);
			}
			return null;
		}
		);
		new Thread (task).start ();
		return task;
	}

	private static <T> T find (Container c, Class<T> type)
	{
		for (Component child : c.getComponents ())
		{
			// Depth-first in component order; the first match wins, and a matching container is
			// not searched further.
			T found = type.isInstance (child) ? type.cast (child) : child instanceof Container ? find ((Container) child, type) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void startScreenOffersSizesFormatsAndButtons ()
	{
		for (Component c : new Component[] {sim.four, sim.six, sim.eight, sim.bn, sim.hx, sim.continueButton, sim.Help, sim.About})
			assertTrue (sim.isAncestorOf (c));
		assertTrue (sim.four.isSelected ());
		assertTrue (sim.bn.isSelected ());
	}

	@Test
	public void continueOpensTreeOfChosenSize () throws Exception
	{
		// doClick selects six before the tree opens, so its size is taken from that choice.
		edt ( () -> sim.six.doClick ());
		press (sim.continueButton);
		assertTrue (sim.window2 instanceof Sim.Sim2);
		assertTrue (sim.window2.isShowing ());
		assertEquals ("Wallace Tree:  6 x 6", sim.window2.getTitle ());
		assertEquals ("000000", sim.one.getText ());
		assertEquals ("000000", sim.two.getText ());
	}

	@Test
	public void calculateRedrawsTreeWithProduct () throws Exception
	{
		enter ("1011", "0110");
		press (sim.calculate);
		tree ();
		assertEquals ("1011", sim.num1);
		assertEquals ("0110", sim.num2);
		// 1011 x 0110 is 11 x 6 = 66, written in 2 x 4 = 8 bits as 01000010.
		assertEquals ("01000010", sim.ans);
		assertEquals (66, sim.prod);
		assertTrue (sim.window2.isShowing ());
	}

	@Test
	public void calculateRefusesNonBinaryOperand () throws Exception
	{
		// The letter a makes the first operand non-binary, and both operands are expected to stay
		// at the zeros set by continue.
		enter ("10a1", "0110");
		FutureTask<String> shown = message ();
		press (sim.calculate);
		assertEquals ("Please enter numbers in binary!", shown.get (15, TimeUnit.SECONDS));
		assertEquals ("0000", sim.num1);
		assertEquals ("0000", sim.num2);
	}

	@Test
	public void ppGenerationOpensItsWindow () throws Exception
	{
		press (sim.continueButton);
		tree ();
		press (sim.gen);
		assertTrue (sim.window3 instanceof Sim.Sim3);
		assertTrue (sim.window3.isShowing ());
		paint (center (sim.window3));
	}

	@Test
	public void clickOnCarrySaveAdderOpensItsFullAdders () throws Exception
	{
		press (sim.continueButton);
		Sim.Spanel panel = tree ();
		// In the 4-bit tree, (150, 210) selects adder 2; its inputs are expected as c1, s1, pp3,
		// c2 and s2 with a leading zero.
		click (panel, 150, 210);
		assertEquals (2, sim.cs);
		assertTrue (sim.window4.isShowing ());
		paint (center (sim.window4));
		assertSame (sim.c1, sim.word4);
		assertSame (sim.s1, sim.word5);
		assertSame (sim.pp3, sim.word6);
		assertSame (sim.c2, sim.word7);
		assertEquals ("0" + sim.s2, sim.word8);

		Frame shown = sim.window4;
		// (10, 10) is outside every adder, so both the chosen adder and its window must stay as
		// they were.
		click (panel, 10, 10);
		assertEquals (2, sim.cs);
		assertSame (shown, sim.window4);
	}

	@Test
	public void closedAdderWindowOpensAgainFromSameAdder () throws Exception
	{
		press (sim.continueButton);
		Sim.Spanel panel = tree ();
		click (panel, 150, 110);
		Frame first = sim.window4;
		// A close request like the title-bar control; Sim's own listener is expected to dispose
		// the window.
		edt ( () -> first.dispatchEvent (new WindowEvent (first, WindowEvent.WINDOW_CLOSING)));
		assertFalse (first.isDisplayable ());
		click (panel, 150, 110);
		assertEquals (1, sim.cs);
		assertNotSame (first, sim.window4);
		assertTrue (sim.window4.isShowing ());
	}

	@Test
	public void formatChoiceSwitchesBinaryAndHex () throws Exception
	{
		press (sim.continueButton);
		Sim.Spanel panel = tree ();
		edt ( () -> sim.hx.doClick ());
		// 0010110 is 22, so hex gives 16, while binary groups it in fours from the right as 001
		// 0110.
		assertFalse (sim.bin);
		assertEquals ("16", panel.conv ("0010110"));
		edt ( () -> sim.bn.doClick ());
		assertTrue (sim.bin);
		assertEquals ("001 0110", panel.conv ("0010110"));
	}

	@Test
	public void helpShowsMessage () throws Exception
	{
		FutureTask<String> shown = message ();
		click (sim.Help, 1, 1);
		assertTrue (shown.get (15, TimeUnit.SECONDS).startsWith ("This program  simulates  the Wallace Tree"));
	}

	private static Sim.AboutDialogue about ()
	{
		for (Window w : Window.getWindows ())
			if (w instanceof Sim.AboutDialogue && w.isShowing ())
				return (Sim.AboutDialogue) w;
		return null;
	}

	@Test
	public void aboutShowsWindowWhoseLinksReachContext () throws Exception
	{
		List<URL> shown = new ArrayList<> ();
		// One proxy serves as both stub and context: getAppletContext gives the proxy itself,
		// showDocument records its URL, and every other method gives null, which would throw
		// NullPointerException for a method with a primitive result such as isActive.
		Object host = Proxy.newProxyInstance (getClass ().getClassLoader (), new Class<?>[] {AppletStub.class, AppletContext.class}, (proxy, method, args) ->
		{
			if (method.getName ().equals ("showDocument"))
				shown.add ((URL) args[0]);
			return method.getName ().equals ("getAppletContext") ? proxy : null;
		}
		);
		// Applet.getAppletContext asks the stub, so the About links reach the proxy.
		sim.setStub ((AppletStub) host);
		click (sim.About, 1, 1);
		Sim.AboutDialogue about = about ();
		assertNotNull (about);

		URL link = new URL ("http://www.gnu.org");
		JEditorPane text = find (about, JEditorPane.class);
		// Acts like a click on the link; exactly one showDocument call with that URL is expected.
		edt ( () -> text.fireHyperlinkUpdate (new HyperlinkEvent (text, HyperlinkEvent.EventType.ACTIVATED, link)));
		assertEquals (List.of (link), shown);

		// Takes the first button found depth-first as the OK button.
		JButton ok = find (about, JButton.class);
		edt ( () -> ok.doClick ());
		assertFalse (about.isShowing ());

		// The window's close control closes only the About window, not the program.
		click (sim.About, 1, 1);
		Sim.AboutDialogue again = about ();
		edt ( () -> again.dispatchEvent (new WindowEvent (again, WindowEvent.WINDOW_CLOSING)));
		assertFalse (again.isDisplayable ());
	}

	@Test
	public void lastCarryAndSumAddUpToProductForEachSize ()
	{
		for (int size : new int[] {4, 6, 8})
		{
			sim.size = size;
			// All-ones operands: max is 15, 63 and 255, so products are 225, 3969 and 65025, and
			// ans has 8, 12 and 16 digits.
			int max = (1 << size) - 1;
			sim.num1 = sim.convert2 (max, size);
			sim.num2 = sim.num1;
			sim.ppgen ();
			sim.carry ();
			// The last carry and sum have different field names for each size; their binary values
			// added must give the product.
			String c = size == 4 ? sim.c2 : size == 6 ? sim.c4 : sim.c6;
			String s = size == 4 ? sim.s2 : size == 6 ? sim.s4 : sim.s6;
			assertEquals (max * max, Integer.parseInt (c, 2) + Integer.parseInt (s, 2));
			assertEquals (max * max, Integer.parseInt (sim.ans, 2));
			assertEquals (2 * size, sim.ans.length ());
			assertEquals (max * max, sim.prod);
		}
	}

	@Test
	public void conversionsAndBinaryCheck ()
	{
		assertEquals (11, sim.convert ("1011"));
		assertEquals (0, sim.convert (""));
		assertEquals ("0101", sim.convert2 (5, 4));
		// 65025 is 255 x 255, which needs all 16 bits.
		assertEquals ("1111111000000001", sim.convert2 (65025, 16));
		assertTrue (sim.textCheck ("0110"));
		assertTrue (sim.textCheck (""));
		assertFalse (sim.textCheck ("0120"));
		String[] expected = {"00", "01", "10", "11"};
		for (int n = 0; n < 4; n++)
		{
			// convert4 splits n into fields c and s, which read together as n in two bits; for
			// example, 3 gives c = 1 and s = 1.
			sim.convert4 (n);
			assertEquals (expected[n], "" + sim.c + sim.s);
		}
	}

	@Test
	public void convGroupsBinaryAndHexInEveryView ()
	{
		Sim.Spanel tree = new Sim.Spanel (sim);
		Sim.Spanel2 generation = new Sim.Spanel2 (sim);
		Sim.Spanel3 adders = new Sim.Spanel3 (sim);
		// Each case is input, binary form and hex form; 100000001 is 257, grouped as 1 0000 0001
		// or hex 1 01, and thirteen ones make 8191, hex 1F FF.
		String[][] cases = {{"0010110", "001 0110", "16"}, {"00001111", "0000 1111", "0F"}, {"100000001", "1 0000 0001", "1 01"}, {"1111111111111", "1 1111 1111 1111", "1F FF"}};
		for (String[] c : cases)
		{
			sim.bin = true;
			assertEquals (c[1], tree.conv (c[0]));
			assertEquals (c[1], generation.conv (c[0]));
			assertEquals (c[1], adders.conv (c[0]));
			sim.bin = false;
			assertEquals (c[2], tree.conv (c[0]));
			assertEquals (c[2], generation.conv (c[0]));
			assertEquals (c[2], adders.conv (c[0]));
		}
		assertEquals ("3", tree.tohex ("11"));
		assertEquals ("5", tree.tohex ("101"));
		// A digit that is not binary gives X rather than an exception.
		assertEquals ("X", tree.tohex ("1a"));
	}

	@Test
	public void operandFieldKeepsItsWidth () throws Exception
	{
		press (sim.continueButton);
		edt ( () -> sim.one.setText ("101101"));
		edt ( () -> sim.two.setText ("1"));
		// Empty round trips let events queued by the text changes run; at size 4 the fields are
		// expected cut to 1011 and padded to 0001.
		for (int i = 0; i < 5; i++)
			edt ( () -> {});
		assertEquals ("1011", sim.one.getText ());
		assertEquals ("0001", sim.two.getText ());
	}

	@Test
	public void findBoxTellsCarrySaveAdderFromParallelAdder ()
	{
		Sim.Spanel panel = new Sim.Spanel (sim);
		// Each row holds a size, a point on a carry-save adder that must be found, and a point
		// lower down that must not.
		int[][] points = {{4, 150, 110, 150, 310}, {6, 125, 85, 125, 385}, {8, 160, 77, 160, 417}};
		for (int[] p : points)
		{
			sim.size = p[0];
			assertTrue (panel.findBox (p[1], p[2]));
			assertFalse (panel.findBox (p[3], p[4]));
		}
	}

	@Test
	public void sizeChoiceClosesOpenWindows () throws Exception
	{
		press (sim.continueButton);
		Sim.Spanel panel = tree ();
		press (sim.gen);
		click (panel, 150, 110);
		Frame[] open = {sim.window2, sim.window3, sim.window4};
		edt ( () -> sim.eight.doClick ());
		for (Frame f : open)
			assertFalse (f.isDisplayable ());
		// Choosing a new size is expected to close all three windows, clear the chosen adder and
		// reset both operands to eight zeros.
		assertEquals (0, sim.cs);
		assertEquals ("00000000", sim.num1);
		assertEquals ("00000000", sim.num2);
	}
}
