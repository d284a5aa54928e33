/*
 * Simulates a Wallace tree multiplier for two 4-, 6- or 8-bit binary operands. The applet is the
 * control screen, and three frames share their state through the fields of one Sim instance. The
 * main frame's panel reruns ppgen and then carry on every paint, which leaves the partial
 * products, the stage carries and sums, and the product in those fields as bit strings. The
 * partial product and adder detail panels draw those strings without recomputing them, so they
 * show what the main panel last painted. Frames are disposed and rebuilt rather than updated, and
 * each new main frame takes over the input fields and the Calculate and PP Generation buttons.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Shape;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class Sim extends Applet implements ActionListener
{

	Toolkit tk = Toolkit.getDefaultToolkit ();
	Dimension d = tk.getScreenSize ();
	/**
	 * Opens the main tree window. Its handler in actionPerformed first rebuilds all three frames,
	 * so they take the size chosen at that moment.
	 */
	Button continueButton = new Button ("Continue");

	/**
	 * four, six and eight choose the tree size and share one ButtonGroup. bn and hx choose binary
	 * or hexadecimal display and share a second group, so one button of each group is selected at
	 * a time.
	 */
	JRadioButton four, six, eight, bn, hx;
	/**
	 * Width in bits of each operand, set only to 4, 6 or 8 by the size buttons. Every frame reads
	 * it in its constructor to pick its dimensions, and every panel reads it on each paint to pick
	 * its layout.
	 */
	public int size = 4;
	/**
	 * Title given to each frame when it is built. It changes together with size.
	 */
	String name = new String ("Wallace Tree:  4 x 4");
	/**
	 * Multiplicand as a bit string, most significant bit first, meant to be exactly size
	 * characters long. ppgen and the panels index it by position, so a shorter string would make
	 * charAt throw.
	 */
	String num1 = new String ("0000");
	/**
	 * Multiplier in the same form as num1. Its last character is the least significant bit and
	 * selects whether pp0 is zero.
	 */
	String num2 = new String ("0000");

	/**
	 * Input fields for num1 and num2. These first instances are replaced as soon as window2 below
	 * is built, because each Sim2 constructor stores new fields here. Calculate therefore always
	 * reads the fields of the main frame built last.
	 */
	LimitedTextField one = new LimitedTextField (this, size);
	LimitedTextField two = new LimitedTextField (this, size);
	/**
	 * Shared buttons that each Sim2 adds to its own panel. They are declared above window2 because
	 * the Sim2 built during field initialization adds them and would otherwise get null.
	 */
	Button calculate = new Button ("Calculate");
	Button gen = new Button ("PP Generation");

	/**
	 * All three frames are created during field initialization, before init runs, and stay hidden
	 * until a button or a click shows them. Their constructors read size, name, num1, num2,
	 * calculate and gen, which are all initialized above.
	 */
	Frame window2 = new Sim2 (this);
	Frame window3 = new Sim3 (this);
	Frame window4 = new Sim4 (this);

	/**
	 * Partial products written by ppgen, each 2 × size − 1 bits long. Only pp0 up to pp(size − 1)
	 * are rewritten for the current size. carry prepends a 0 to pp3 for sizes 4 and 8 and to pp7
	 * for size 8, so ppgen must run again before each carry call.
	 */
	String pp0, pp1, pp2, pp3, pp4, pp5, pp6, pp7;
	/**
	 * Final product as 2 × size bits, produced by convert2 from the integer product.
	 */
	String ans;
	/**
	 * Carry and sum strings of each carry save stage, filled by carry. Each carry string ends with
	 * an extra 0 and so is one bit longer than its inputs. The sum strings are later padded with
	 * leading zeros to line up with the next stage.
	 */
	String c1, c2, c3, c4, c5, c6, s1, s2, s3, s4, s5, s6;
	/**
	 * Decimal product shown under the binary or hexadecimal final product.
	 */
	int prod;
	/**
	 * Carry and sum bits of the most recent convert4 call. carry reads them straight after each
	 * call, before the next call overwrites them.
	 */
	char c, s;
	/**
	 * Selected carry save adder for the detail window. 0 means none, 1 and 2 belong to size 4, 3
	 * to 6 to size 6, and 7 to 12 to size 8. Spanel sets it on a click and Spanel3 reads it when
	 * it paints.
	 */
	int cs = 0;
	/**
	 * True for binary display and false for hexadecimal. Every conv reads it, and so does Spanel
	 * to shift its left-hand labels.
	 */
	boolean bin = true;
	/**
	 * Working values for the detail window. Spanel3 stores the three input names in word to word3,
	 * the three input bit strings in word4 to word6, and the carry and sum outputs in word7 and
	 * word8, then reads them back during the same paint.
	 */
	String word = new String ("none");
	String word2 = new String ("none");
	String word3 = new String ("none");
	String word4 = new String ("none");
	String word5 = new String ("none");
	String word6 = new String ("none");
	String word7 = new String ("none");
	String word8 = new String ("none");

	/**
	 * Buttons placed on the start screen. Their handlers are mouse listeners added in init.
	 */
	public Button About = new Button ("About");
	public Button Help = new Button ("Help");

	/**
	 * Builds the start screen: a nine-row grid holding the two prompt labels and both radio
	 * groups, followed by Continue, Help and About. The size buttons, format buttons, Continue,
	 * Calculate and PP Generation all report to actionPerformed, while Help and About use their
	 * own mouse listeners.
	 */
	public void init ()
	{

		setBackground (Color.white);
		Panel first = new Panel ();
		first.setBackground (Color.white);
		// Nine rows are reserved for the seven components added below, so the last two rows stay
		// empty.
		first.setLayout (new GridLayout (9, 1));
		four = new JRadioButton ("  4 x 4", true);
		six = new JRadioButton ("  6 x 6");
		eight = new JRadioButton ("  8 x 8");
		four.addActionListener (this);
		four.setBackground (Color.white);
		six.addActionListener (this);
		six.setBackground (Color.white);
		eight.addActionListener (this);
		eight.setBackground (Color.white);

		// Group for the three size buttons. They are added to it further down, after the format
		// group is filled.
		ButtonGroup group = new ButtonGroup ();

		ButtonGroup bngroup = new ButtonGroup ();
		bn = new JRadioButton ("  Display Numbers in Binary Format", true);
		hx = new JRadioButton ("  Display Numbers in Hexadecimal Fromat");

		bn.addActionListener (this);
		bn.setBackground (Color.white);
		hx.addActionListener (this);
		hx.setBackground (Color.white);

		bngroup.add (bn);
		bngroup.add (hx);

		group.add (four);
		group.add (six);
		group.add (eight);
		JLabel par0 = new JLabel ("<html>Please choose the size Wallace Tree</html>");
		JLabel par1 = new JLabel ("<html>you would like to simulate</html>");
		first.add (par0);
		first.add (par1);
		first.add (four);
		first.add (six);
		first.add (eight);
		first.add (bn);
		first.add (hx);

		add (first);
		setLayout (new FlowLayout (FlowLayout.CENTER));
		add (continueButton);

		// Help text appears in a modal message dialog centred on the applet. It returns when the
		// user closes it.
		Help.addMouseListener (new MouseAdapter ()
		{
			public void mouseClicked (MouseEvent e)
			{
				JOptionPane.showMessageDialog (Sim.this, "This program  simulates  the Wallace Tree\nwith three different possible sizes:    4 x 4, 6 x 6\nand 8 x 8.\n\nPlease choose the size you would like to simulate and press\nthe '<Continue>' button in order to start the simulator.\n\nNote:  all numbers should be typed in Binary Format");
			}
		}
		);
		// Each click builds and shows a new about window. Earlier ones stay open until they are
		// closed.
		About.addMouseListener (new MouseAdapter ()
		{
			public void mouseClicked (MouseEvent e)
			{
				AboutDialogue ad = new AboutDialogue (Sim.this);
				ad.show ();
			}
		}
		);
		add (Help);
		add (About);
		// Calculate and PP Generation are registered here once. They keep this listener when a
		// later Sim2 moves them into its panel.
		continueButton.addActionListener (this);
		calculate.addActionListener (this);
		gen.addActionListener (this);

	}

	/**
	 * Handles every button and radio choice by comparing the event source with each component in
	 * turn. Affected frames are never updated in place. Each is disposed and replaced by a new
	 * hidden frame, so its panel computes and draws again from the current fields when shown.
	 */
	public void actionPerformed (ActionEvent e)
	{

		Object source = e.getSource ();
		// Changing the format only repaints the open frames. Their panels pass every value through
		// conv again on the next paint, which reads bin.
		if (source == bn)
		{
			bin = true;
			if (window2 != null)
				window2.repaint ();
			if (window3 != null)
				window3.repaint ();
			if (window4 != null)
				window4.repaint ();
		}
		if (source == hx)
		{
			bin = false;
			if (window2 != null)
				window2.repaint ();
			if (window3 != null)
				window3.repaint ();
			if (window4 != null)
				window4.repaint ();
		}
		// The frames are rebuilt before size changes, so these replacements still use the old size
		// for their dimensions and input fields. Continue rebuilds them again with the new size.
		// cs goes back to 0 because the fresh detail window has no selection.
		if (source == four)
		{
			if (window2 != null)
			{
				window2.dispose ();
				window2 = new Sim2 (this);
			}
			if (window3 != null)
			{
				window3.dispose ();
				window3 = new Sim3 (this);
			}
			if (window4 != null)
			{
				cs = 0;
				window4.dispose ();
				window4 = new Sim4 (this);
			}
			// The operands are reset to zeros of the new width so that ppgen can index every bit
			// of them. Sharing one String between num1 and num2 is harmless because strings cannot
			// change.
			size = 4;
			name = "Wallace Tree:  4 x 4";
			num1 = "0000";
			num2 = num1;
		}
		if (source == six)
		{
			if (window3 != null)
			{
				window3.dispose ();
				window3 = new Sim3 (this);
			}
			if (window2 != null)
			{
				window2.dispose ();
				window2 = new Sim2 (this);
			}
			if (window4 != null)
			{
				cs = 0;
				window4.dispose ();
				window4 = new Sim4 (this);
			}
			size = 6;
			name = "Wallace Tree:  6 x 6";
			num1 = "000000";
			num2 = num1;
		}
		if (source == eight)
		{
			if (window3 != null)
			{
				window3.dispose ();
				window3 = new Sim3 (this);
			}
			if (window2 != null)
			{
				window2.dispose ();
				window2 = new Sim2 (this);
			}
			if (window4 != null)
			{
				cs = 0;
				window4.dispose ();
				window4 = new Sim4 (this);
			}
			size = 8;
			name = "Wallace Tree:  8 x 8";
			num1 = "00000000";
			num2 = num1;

		}
		// Rebuilds all three frames for the current size, then builds one more main frame and
		// shows it. That last frame owns the input fields and buttons that Calculate uses.
		if (source == continueButton)
		{
			if (window3 != null)
			{
				window3.dispose ();
				window3 = new Sim3 (this);
			}
			if (window2 != null)
			{
				window2.dispose ();
				window2 = new Sim2 (this);
			}
			if (window4 != null)
			{
				cs = 0;
				window4.dispose ();
				window4 = new Sim4 (this);
			}
			window2 = new Sim2 (this);
			window2.show ();
		}

		// The partial product window reads the pp fields without recomputing them, so it shows the
		// values from the main panel's last paint.
		if (source == gen)
		{
			if (window3 != null)
			{
				window3.dispose ();
				window3 = new Sim3 (this);
			}

			window3 = new Sim3 (this);
			window3.show ();
		}

		// Any open detail or partial product window is replaced by a hidden one, because its
		// contents describe the old operands.
		if (source == calculate)
		{
			if (window4 != null)
			{
				cs = 0;
				window4.dispose ();
				window4 = new Sim4 (this);
			}
			if (window3 != null)
			{
				window3.dispose ();
				window3 = new Sim3 (this);
			}
			// Both fields must contain only 0s and 1s. LimitedTextField has already held their
			// length to size while the user typed.
			if (textCheck (one.getText ()) && textCheck (two.getText ()))
			{
				num1 = one.getText ();
				num2 = two.getText ();
				// The old main frame is hidden and disposed, then a new one built with the new
				// operands is shown. Its panel reruns ppgen and carry on first paint, and its
				// decimal labels are computed again.
				window2.hide ();
				window2.dispose ();
				window2 = new Sim2 (this);
				window2.show ();
			}
			else
			{
				// On invalid input nothing else changes, although the detail and partial product
				// windows have already been replaced above.
				JOptionPane.showMessageDialog (null, "Please enter numbers in binary!");
			}
		}
	}

	/**
	 * Main tree window: the diagram panel in the centre and, on the right, the input fields with
	 * their decimal values and the Calculate and PP Generation buttons. Everything it shows is
	 * read from outer, either at construction or when its panel paints.
	 */
	public static class Sim2 extends Frame
	{

		private final Sim outer;


		public Sim2 (Sim outer)
		{

			this.outer = outer;

			// The window grows with the tree: 500 × 500 for size 4, 650 × 550 for 6 and 750 × 565
			// for 8. It is centred on the screen, so for size 6 on a 1280 × 1024 screen its corner
			// is at (315, 237).
			Dimension screen = Toolkit.getDefaultToolkit ().getScreenSize ();
			int x = 500;
			int y = 500;
			if (outer.size == 4)
			{
				x = 500;
				y = 500;
			}
			if (outer.size == 6)
			{
				x = 650;
				y = 550;
			}
			if (outer.size == 8)
			{
				x = 750;
				y = 565;
			}
			setTitle (outer.name);
			setResizable (false);
			setBounds ( (screen.width - x) / 2, (screen.height - y) / 2, x, y);
			// Closing disposes only this frame. The applet and the other frames stay as they are.
			addWindowListener (new WindowAdapter ()
			{
				public void windowClosing (WindowEvent e)
				{
					dispose ();
				}
			}
			);
			Panel right = new Panel ();
			Panel row = new Panel ();
			Panel row1 = new Panel ();
			Panel row2 = new Panel ();
			Panel row3 = new Panel ();
			// Replaces the shared input fields, so from now on Calculate reads the fields in this
			// frame. Both are limited to the current size.
			outer.one = new LimitedTextField (outer, outer.size);
			outer.two = new LimitedTextField (outer, outer.size);

			// Ten rows, one for each component added to right below.
			right.setLayout (new GridLayout (10, 1));

			JLabel par0 = new JLabel ("<html>Please enter the<P>Multiplicand (in binary):</html>");
			JLabel par1 = new JLabel ("<html>Please enter the<P>Multiplier (in binary):</html>");
			JLabel par2 = new JLabel (" ");
			// The decimal values are computed once, from num1 and num2 at construction. They
			// change only when the frame is rebuilt, as Calculate does.
			JLabel par4 = new JLabel (" (equals " + outer.convert (outer.num1) + ")");
			JLabel par5 = new JLabel (" (equals " + outer.convert (outer.num2) + ")");
			JLabel par3 = new JLabel ("<html>Press button to<P>re-calculate the tree:</html>");
			JLabel par6 = new JLabel ("<html>Press button to view<P>generation of partial<P>products:</html>");
			JLabel par7 = new JLabel ("<html>Click on Carry Save<P>Adders to show their<P>internal workings.</html>");

			right.add (par2);
			right.add (par0);
			row.add (outer.one);
			row.add (par4);
			row1.add (outer.two);
			row1.add (par5);
			right.add (row);
			right.add (par1);
			right.add (row1);
			right.add (par3);
			// An AWT component has only one parent, so adding the shared calculate and gen buttons
			// here removes them from any earlier Sim2.
			row2.add (outer.calculate);
			right.add (row2);
			right.add (par6);
			row3.add (outer.gen);
			right.add (row3);
			right.add (par7);
			// The new fields start with the current operands. These already have size characters,
			// so the length-keeping listener leaves them unchanged.
			outer.one.setText (outer.num1);
			outer.two.setText (outer.num2);

			add (right, BorderLayout.EAST);
			// The centre panel computes the partial products and stage results and draws them on
			// every paint.
			add (new Spanel (outer), BorderLayout.CENTER);
		}
	}

	/** Text field that keeps its text exactly as long as its column count, padding with leading zeros. */
	public static class LimitedTextField extends TextField implements TextListener
	{
		private final Sim outer;

		/**
		 * columns is both the display width and the enforced text length. The field listens to its
		 * own text changes.
		 */
		public LimitedTextField (Sim outer, int columns)
		{
			super (columns);
			this.outer = outer;
			addTextListener (this);
		}

		/**
		 * Too long: only the first columns characters are kept, so typing into a full field drops
		 * its last character rather than the typed one. For 4 columns, typing 0 before 1011 gives
		 * 01011 and then 0101. Too short: one 0 is prepended per event, so deleting the last digit
		 * of 1011 leaves 101, which becomes 0101.
		 */
		public void textValueChanged (TextEvent e)
		{
			if (e.getSource () == this)
			{
				String text = getText ();
				if (text.length () > getColumns ())
				{
					int pos = getCaretPosition ();
					setText (text.substring (0, getColumns ()));
					// setText moves the caret, so it is put back where it was, clamped to the new
					// length.
					setCaretPosition (Math.min (pos, getColumns ()));
				}
				else if (text.length () < getColumns ())
				{
					int pos = getCaretPosition ();
					setText ("0" + text);
					setCaretPosition (Math.min (pos, getColumns ()));
				}
			}
		}
	}

	/**
	 * Reads a bit string as an unsigned number, most significant bit first. 0110 gives 4 + 2 = 6.
	 * Any character other than 1 counts as 0, and an empty string gives 0.
	 */
	public int convert (String number)
	{
		int power = number.length () - 1;
		int sum = 0;
		int i = 0;
		while (power >= 0)
		{
			if (number.charAt (i) == '1')
			{
				// Math.pow returns a double, and the compound assignment converts the sum back to
				// int.
				sum += Math.pow (2, power);
			}
			power--;
			i++;
		}
		return sum;
	}

	/**
	 * Returns true only if every character is 0 or 1. An empty string passes because the loop
	 * never runs. n counts the characters left while i walks forward through them.
	 */
	public boolean textCheck (String text)
	{
		int n = text.length () - 1;
		int i = 0;
		while (n >= 0)
		{
			if (text.charAt (i) == '1' || text.charAt (i) == '0')
			{}
			else
				{
					return false;
				}
			n--;
			i++;
		}
		return true;
	}

	/**
	 * Main tree diagram. Each paint regenerates the partial products and stage results in outer
	 * before drawing them. A click on a carry save adder becomes a selection in outer.cs and opens
	 * the detail window.
	 */
	public static class Spanel extends JPanel implements MouseListener, MouseMotionListener
	{

		private final Sim outer;

		public Spanel (Sim outer)
		{
			this.outer = outer;
			addMouseListener (this);
			addMouseMotionListener (this);
		}

		/**
		 * Gives a hand cursor over clickable adders, using the same boxes that paintComponent
		 * draws.
		 */
		public void mouseMoved (MouseEvent e)
		{
			if (findBox (e.getX (), e.getY ()))
			{
				setCursor (Cursor.getPredefinedCursor (Cursor.HAND_CURSOR));
			}
			else
			{
				setCursor (Cursor.getDefaultCursor ());
			}
		}

		public void mouseDragged (MouseEvent e)
		{}

		/** Returns whether the point lies on a clickable carry save adder. */
		public boolean findBox (int a, int b)
		{

			Point2D.Double point = new Point2D.Double (a, b);

			// Only the carry save adder boxes are tested. The parallel adder box, rectangle5, is
			// built but left out of the test, so it shows no hand cursor and cannot be selected.
			if (outer.size == 8)
			{

				Shape rectangle1 = new Rectangle2D.Double (115, 55, 90, 45);
				Shape rectangle2 = new Rectangle2D.Double (115, 140, 90, 45);
				Shape rectangle3 = new Rectangle2D.Double (115, 225, 90, 45);
				Shape rectangle4 = new Rectangle2D.Double (115, 310, 90, 45);
				Shape rectangle5 = new Rectangle2D.Double (115, 395, 90, 45);
				Shape rectangle6 = new Rectangle2D.Double (365, 55, 90, 45);
				Shape rectangle7 = new Rectangle2D.Double (365, 140, 90, 45);

				if (rectangle1.contains (point) || rectangle2.contains (point) || rectangle3.contains (point) || rectangle4.contains (point) ||
					rectangle6.contains (point) || rectangle7.contains (point))
				{
					return true;
				}
				else
					{
						return false;
					}

			}
			// Size 6 has four carry save adders. rectangle4 is the parallel adder box and is not
			// tested.
			if (outer.size == 6)
			{

				Shape rectangle1 = new Rectangle2D.Double (80, 60, 90, 50);
				Shape rectangle2 = new Rectangle2D.Double (80, 160, 90, 50);
				Shape rectangle3 = new Rectangle2D.Double (80, 260, 90, 50);
				Shape rectangle4 = new Rectangle2D.Double (80, 360, 90, 50);
				Shape rectangle5 = new Rectangle2D.Double (280, 60, 90, 50);

				if (rectangle1.contains (point) || rectangle2.contains (point) || rectangle3.contains (point) || rectangle5.contains (point))
				{
					return true;
				}
				else
					{
						return false;
					}

			}
			// Size 4 has two carry save adders. rectangle3 is the parallel adder box and is not
			// tested.
			if (outer.size == 4)
			{

				Shape rectangle1 = new Rectangle2D.Double (100, 80, 100, 60);
				Shape rectangle2 = new Rectangle2D.Double (100, 180, 100, 60);
				Shape rectangle3 = new Rectangle2D.Double (100, 280, 100, 60);

				if (rectangle1.contains (point) || rectangle2.contains (point))
				{
					return true;
				}
				else
					{
						return false;
					}

			}

			// A size other than 4, 6 or 8 has no clickable boxes.
			return false;

		}

		/**
		 * Everything is recomputed before drawing. ppgen and then carry run on every paint, and
		 * the partial product and detail windows later read what they leave in outer. Each size
		 * has its own fixed layout of boxes, lines and labels.
		 */
		public void paintComponent (Graphics g)
		{
			super.paintComponent (g);
			setBackground (Color.white);
			Graphics2D g2D = (Graphics2D) g;
			// In hexadecimal mode conv returns fewer characters, and center shifts the left-hand
			// value labels right by 40, 50 or 70 pixels for size 4, 6 or 8. Some labels add only
			// half of it.
			int center = 0;
			if (outer.bin == false)
			{
				if (outer.size == 8)
				{
					center = 70;
				}
				if (outer.size == 6)
				{
					center = 50;
				}
				if (outer.size == 4)
				{
					center = 40;
				}
			}

			if (outer.size == 8)
			{

				// ppgen must come before carry. carry reads fresh partial products and prepends a
				// 0 to pp3 and pp7, so without a new ppgen those strings would grow by one bit on
				// every repaint.
				outer.ppgen ();

				Rectangle2D.Double rectangle1 = new Rectangle2D.Double (115, 55, 90, 45);
				Rectangle2D.Double rectangle2 = new Rectangle2D.Double (115, 140, 90, 45);
				Rectangle2D.Double rectangle3 = new Rectangle2D.Double (115, 225, 90, 45);
				Rectangle2D.Double rectangle4 = new Rectangle2D.Double (115, 310, 90, 45);
				Rectangle2D.Double rectangle5 = new Rectangle2D.Double (115, 395, 90, 45);
				Rectangle2D.Double rectangle6 = new Rectangle2D.Double (365, 55, 90, 45);
				Rectangle2D.Double rectangle7 = new Rectangle2D.Double (365, 140, 90, 45);
				Line2D.Double line8 = new Line2D.Double (140, 40, 140, 55);
				Line2D.Double line9 = new Line2D.Double (180, 40, 180, 55);
				Line2D.Double line10 = new Line2D.Double (205, 77, 215, 77);
				Line2D.Double line11 = new Line2D.Double (390, 40, 390, 55);
				Line2D.Double line12 = new Line2D.Double (430, 40, 430, 55);
				Line2D.Double line13 = new Line2D.Double (455, 77, 465, 77);
				Line2D.Double line14 = new Line2D.Double (140, 100, 140, 140);
				Line2D.Double line15 = new Line2D.Double (180, 100, 180, 140);
				Line2D.Double line16 = new Line2D.Double (140, 185, 140, 225);
				Line2D.Double line17 = new Line2D.Double (180, 185, 180, 225);
				Line2D.Double line18 = new Line2D.Double (140, 270, 140, 310);
				Line2D.Double line19 = new Line2D.Double (180, 270, 180, 310);
				Line2D.Double line20 = new Line2D.Double (140, 355, 140, 395);
				Line2D.Double line21 = new Line2D.Double (180, 355, 180, 395);
				Line2D.Double line22 = new Line2D.Double (205, 162, 215, 162);
				Line2D.Double line23 = new Line2D.Double (455, 162, 465, 162);
				Line2D.Double line24 = new Line2D.Double (390, 100, 390, 140);
				Line2D.Double line25 = new Line2D.Double (430, 100, 430, 140);
				Line2D.Double line26 = new Line2D.Double (205, 247, 390, 247);
				Line2D.Double line27 = new Line2D.Double (205, 332, 430, 332);
				Line2D.Double line28 = new Line2D.Double (390, 185, 390, 247);
				Line2D.Double line29 = new Line2D.Double (430, 185, 430, 332);
				Line2D.Double line30 = new Line2D.Double (205, 417, 215, 417);
				Line2D.Double line31 = new Line2D.Double (160, 440, 160, 450);


				g.setFont (new Font ("Dialog", Font.PLAIN, 10));

				// Size 8 layout: PP4 to PP6 feed the top left adder and PP0 to PP2 the top right
				// one. PP7 joins the left column's second adder and PP3 the right column's second,
				// matching the stages in carry.
				g.drawString ("PP4", 125, 20);
				g.drawString ("(" + conv (outer.pp4) + ")", 50 + center, 35);
				g.drawString ("PP5", 175, 20);
				g.drawString ("(" + conv (outer.pp5) + ")", 175, 35);
				g.drawString ("PP6", 220, 72);
				g.drawString ("(" + conv (outer.pp6) + ")", 220, 87);
				g.drawString ("PP0", 375, 20);
				g.drawString ("(" + conv (outer.pp0) + ")", 300 + center, 35);
				g.drawString ("PP1", 425, 20);
				g.drawString ("(" + conv (outer.pp1) + ")", 425, 35);
				g.drawString ("PP2", 470, 72);
				g.drawString ("(" + conv (outer.pp2) + ")", 470, 87);
				g.drawString ("PP7", 220, 157);
				g.drawString ("(" + conv (outer.pp7) + ")", 220, 172);
				g.drawString ("PP3", 470, 157);
				g.drawString ("(" + conv (outer.pp3) + ")", 470, 172);

				// The carry and sum labels below need carry's results, so it runs after the
				// partial products are labelled.
				outer.carry ();

				// The left column shows c2/s2, c4/s4, c5/s5 and c6/s6 below its four adders. The
				// right column shows c1/s1, and c3 and s3 are drawn along the lines from the right
				// column into the left column's third and fourth adders.
				g.drawString ("C (" + conv (outer.c2) + ")", 10 + center, 115);
				g.drawString ("C (" + conv (outer.c4) + ")", 5 + center, 200);
				g.drawString ("C (" + conv (outer.c5) + ")", 1 + center, 285);
				g.drawString ("C(" + conv (outer.c6) + ")", 0 + center, 370);
				g.drawString ("S (" + conv (outer.s2) + ")", 183, 115);
				g.drawString ("S (" + conv (outer.s4) + ")", 183, 200);
				g.drawString ("S (" + conv (outer.s5) + ")", 183, 285);
				g.drawString ("S (" + conv (outer.s6) + ")", 183, 370);
				g.drawString ("C (" + conv (outer.c1) + ")", 265 + center, 135);
				g.drawString ("S (" + conv (outer.s1) + ")", 433, 135);
				g.drawString ("C (" + conv (outer.c3) + ")", 255 + center, 245);
				g.drawString ("S (" + conv (outer.s3) + ")", 290 + center, 330);
				// ans and prod both come from integer multiplication in ppgen, not from adding the
				// last carry and sum strings.
				g.drawString ("Final Product", 128, 465);
				g.drawString ("(" + conv (outer.ans) + ")", 110 + center / 2, 480);
				g.drawString ("(" + outer.prod + ")", 150, 495);
				// The 0 marks the parallel adder's side input.
				g.drawString ("0", 220, 421);

				g.setFont (new Font ("Dialog", Font.PLAIN, 12));
				g.drawString ("Carry Save", 132, 73);
				g.drawString ("Adder", 144, 88);
				g.drawString ("Carry Save", 132, 158);
				g.drawString ("Adder", 144, 173);
				g.drawString ("Carry Save", 132, 243);
				g.drawString ("Adder", 144, 258);
				g.drawString ("Carry Save", 132, 328);
				g.drawString ("Adder", 144, 343);
				g.drawString ("Parallel", 140, 413);
				g.drawString ("Adder", 144, 428);
				g.drawString ("Carry Save", 382, 73);
				g.drawString ("Adder", 394, 88);
				g.drawString ("Carry Save", 382, 158);
				g.drawString ("Adder", 394, 173);

				g2D.draw (line8);
				g2D.draw (line9);
				g2D.draw (line10);
				g2D.draw (line11);
				g2D.draw (line12);
				g2D.draw (line13);
				g2D.draw (line14);
				g2D.draw (line15);
				g2D.draw (line16);
				g2D.draw (line17);
				g2D.draw (line18);
				g2D.draw (line19);
				g2D.draw (line20);
				g2D.draw (line21);
				g2D.draw (line22);
				g2D.draw (line23);
				g2D.draw (line24);
				g2D.draw (line25);
				g2D.draw (line26);
				g2D.draw (line27);
				g2D.draw (line28);
				g2D.draw (line29);
				g2D.draw (line30);
				g2D.draw (line31);
				g2D.draw (rectangle1);
				g2D.draw (rectangle2);
				g2D.draw (rectangle3);
				g2D.draw (rectangle4);
				g2D.draw (rectangle5);
				g2D.draw (rectangle6);
				g2D.draw (rectangle7);
			}

			if (outer.size == 6)
			{

				outer.ppgen ();

				Rectangle2D.Double rectangle1 = new Rectangle2D.Double (80, 60, 90, 50);
				Rectangle2D.Double rectangle2 = new Rectangle2D.Double (80, 160, 90, 50);
				Rectangle2D.Double rectangle3 = new Rectangle2D.Double (80, 260, 90, 50);
				Rectangle2D.Double rectangle4 = new Rectangle2D.Double (80, 360, 90, 50);
				Rectangle2D.Double rectangle5 = new Rectangle2D.Double (280, 60, 90, 50);
				Line2D.Double line6 = new Line2D.Double (105, 40, 105, 60);
				Line2D.Double line7 = new Line2D.Double (145, 40, 145, 60);
				Line2D.Double line8 = new Line2D.Double (170, 85, 185, 85);
				Line2D.Double line9 = new Line2D.Double (305, 40, 305, 60);
				Line2D.Double line10 = new Line2D.Double (345, 40, 345, 60);
				Line2D.Double line11 = new Line2D.Double (370, 85, 385, 85);
				Line2D.Double line12 = new Line2D.Double (105, 110, 105, 160);
				Line2D.Double line13 = new Line2D.Double (145, 110, 145, 160);
				Line2D.Double line14 = new Line2D.Double (105, 210, 105, 260);
				Line2D.Double line15 = new Line2D.Double (145, 210, 145, 260);
				Line2D.Double line16 = new Line2D.Double (105, 310, 105, 360);
				Line2D.Double line17 = new Line2D.Double (145, 310, 145, 360);
				Line2D.Double line18 = new Line2D.Double (125, 410, 125, 425);
				Line2D.Double line19 = new Line2D.Double (170, 185, 305, 185);
				Line2D.Double line20 = new Line2D.Double (305, 110, 305, 185);
				Line2D.Double line21 = new Line2D.Double (170, 285, 345, 285);
				Line2D.Double line22 = new Line2D.Double (345, 110, 345, 285);
				Line2D.Double line23 = new Line2D.Double (170, 385, 185, 385);

				g.setFont (new Font ("Dialog", Font.PLAIN, 10));

				// Size 6 layout: PP0 to PP2 feed the top left adder and PP3 to PP5 the top right
				// one. c2 and s2 are drawn on the lines that lead into the left column's second
				// and third adders.
				g.drawString ("PP0", 95, 20);
				g.drawString ("(" + conv (outer.pp0) + ")", 35 + center, 35);
				g.drawString ("PP1", 140, 20);
				g.drawString ("(" + conv (outer.pp1) + ")", 135, 35);
				g.drawString ("PP2", 190, 80);
				g.drawString ("(" + conv (outer.pp2) + ")", 190, 95);
				g.drawString ("PP3", 295, 20);
				g.drawString ("(" + conv (outer.pp3) + ")", 235 + center, 35);
				g.drawString ("PP4", 340, 20);
				g.drawString ("(" + conv (outer.pp4) + ")", 335, 35);
				g.drawString ("PP5", 390, 80);
				g.drawString ("(" + conv (outer.pp5) + ")", 390, 95);

				g.drawString ("0", 190, 390);
				g.drawString ("Final Product", 95, 440);
				g.drawString ("(" + conv (outer.ans) + ")", 87 + center / 2, 455);
				g.drawString ("(" + outer.prod + ")", 115, 470);

				g2D.draw (line6);
				g2D.draw (line7);
				g2D.draw (line8);
				g2D.draw (line9);
				g2D.draw (line10);
				g2D.draw (line11);
				g2D.draw (line12);
				g2D.draw (line13);
				g2D.draw (line14);
				g2D.draw (line15);
				g2D.draw (line16);
				g2D.draw (line17);
				g2D.draw (line18);
				g2D.draw (line19);
				g2D.draw (line20);
				g2D.draw (line21);
				g2D.draw (line22);
				g2D.draw (line23);
				g2D.draw (rectangle1);
				g2D.draw (rectangle2);
				g2D.draw (rectangle3);
				g2D.draw (rectangle4);
				g2D.draw (rectangle5);

				// carry runs here, after ppgen above, and the stage labels that follow read its
				// results.
				outer.carry ();

				g.drawString ("C (" + conv (outer.c1) + ")", 5 + center, 140);
				g.drawString ("S (" + conv (outer.s1) + ")", 150, 140);
				g.drawString ("C (" + conv (outer.c3) + ")", 0 + center, 240);
				g.drawString ("S (" + conv (outer.s3) + ")", 150, 240);
				g.drawString ("C(" + conv (outer.c4) + ")", 0 + center, 340);
				g.drawString ("S (" + conv (outer.s4) + ")", 150, 340);
				g.drawString ("C (" + conv (outer.c2) + ")", 200, 182);
				g.drawString ("S (" + conv (outer.s2) + ")", 235, 282);

				g.setFont (new Font ("Dialog", Font.PLAIN, 12));
				g.drawString ("Carry Save", 95, 80);
				g.drawString ("Adder", 110, 95);
				g.drawString ("Carry Save", 95, 180);
				g.drawString ("Adder", 110, 195);
				g.drawString ("Carry Save", 95, 280);
				g.drawString ("Adder", 110, 295);
				g.drawString ("Parallel", 105, 380);
				g.drawString ("Adder", 110, 395);
				g.drawString ("Carry Save", 295, 80);
				g.drawString ("Adder", 310, 95);
			}

			if (outer.size == 4)
			{

				outer.ppgen ();

				Line2D.Double line4 = new Line2D.Double (120, 60, 120, 80);
				Line2D.Double line5 = new Line2D.Double (180, 60, 180, 80);
				Line2D.Double line6 = new Line2D.Double (120, 140, 120, 180);
				Line2D.Double line7 = new Line2D.Double (180, 140, 180, 180);
				Line2D.Double line8 = new Line2D.Double (120, 240, 120, 280);
				Line2D.Double line9 = new Line2D.Double (180, 240, 180, 280);
				Line2D.Double line10 = new Line2D.Double (150, 340, 150, 360);
				Line2D.Double line11 = new Line2D.Double (200, 110, 220, 110);
				Line2D.Double line12 = new Line2D.Double (200, 210, 220, 210);
				Line2D.Double line13 = new Line2D.Double (200, 310, 220, 310);

				Rectangle2D.Double rectangle4 = new Rectangle2D.Double (100, 80, 100, 60);
				Rectangle2D.Double rectangle5 = new Rectangle2D.Double (100, 180, 100, 60);
				Rectangle2D.Double rectangle6 = new Rectangle2D.Double (100, 280, 100, 60);

				g2D.draw (rectangle4);
				g2D.draw (rectangle5);
				g2D.draw (rectangle6);

				g2D.draw (line4);
				g2D.draw (line5);
				g2D.draw (line6);
				g2D.draw (line7);
				g2D.draw (line8);
				g2D.draw (line9);
				g2D.draw (line10);
				g2D.draw (line11);
				g2D.draw (line12);
				g2D.draw (line13);

				// Size 4 layout: PP0 and PP1 enter the top adder from above and PP2 from its side.
				// PP3 enters the second adder from its side, and 0 is the parallel adder's side
				// input.
				g.drawString ("PP0", 105, 30);
				g.drawString ("(" + conv (outer.pp0) + ")", 85 + center / 2, 45);
				g.drawString ("PP1", 175, 30);
				g.drawString ("(" + conv (outer.pp1) + ")", 170, 45);
				g.drawString ("PP2", 230, 105);
				g.drawString ("(" + conv (outer.pp2) + ")", 225, 120);
				g.drawString ("PP3", 230, 205);
				g.drawString ("(" + conv (outer.pp3) + ")", 225, 220);
				g.drawString ("0", 230, 315);
				g.drawString ("Final Product", 115, 375);
				g.drawString ("(" + conv (outer.ans) + ")", 119 + center / 2, 390);
				g.drawString ("(" + outer.prod + ")", 140, 405);

				g.drawString ("Carry Save", 120, 105);
				g.drawString ("Adder", 135, 120);
				g.drawString ("Carry Save", 120, 205);
				g.drawString ("Adder", 135, 220);
				g.drawString ("Parallel", 130, 305);
				g.drawString ("Adder", 135, 320);

				outer.carry ();

				g.drawString ("C (" + conv (outer.c1) + ")", 35 + center, 165);
				g.drawString ("S (" + conv (outer.s1) + ")", 190, 165);
				g.drawString ("C (" + conv (outer.c2) + ")", 25 + center, 265);
				g.drawString ("S (" + conv (outer.s2) + ")", 190, 265);

			}
		}

		/** Formats a bit string in groups, either as binary or as hexadecimal digits. */
		public String conv (String s)
		{
			String ans = "";
			if (outer.bin == true)
			{
				int first = 0;
				// rem is one less than the length of the leading partial group, or −1 when the
				// length is a multiple of four. For 7 bits rem is 2, so 000 and a space come
				// first, and then the last four bits: 0000101 becomes 000 0101.
				int rem = s.length () - 4 * (s.length () / 4) - 1;
				if (rem >= 0)
				{
					String help = s.substring (0, rem + 1);
					help = help.concat (" ");
					ans += help;
				}
				first = rem + 1;
				// first < length − 5 holds only while at least eight bits remain, so the loop
				// stops with exactly four left. That last group is added after the loop without a
				// trailing space. For 16 bits it writes the groups at 0, 4 and 8, then adds bits
				// 12 to 15.
				while (first < s.length () - 5)
				{
					String help = s.substring (first, first + 4);
					help = help.concat (" ");
					ans += help;
					first += 4;
				}
				ans = ans.concat (s.substring (first, first + 4));
				return ans;
			}
			else
			{
				int first = 0;
				// Same scheme with eight-bit groups. A leading group of five to seven bits is
				// split into its top rem − 3 bits and the next four, so each tohex call receives
				// one to four bits. separator goes after the leading group; it is empty
				// when nothing follows.
				int rem = s.length () - 8 * (s.length () / 8) - 1;
				String help;
				String separator = " ";
				if (rem >= 0)
				{
					if (s.length () < 8)
					{
						separator = "";
					}
					if (rem > 3)
					{
						help = ans + tohex (s.substring (0, rem - 3));
						help += tohex (s.substring (rem - 3, rem + 1));
						help += separator;
					}
					else
					{
						help = ans + tohex (s.substring (0, rem + 1));
						help += separator;
					}
					ans = help;
				}
				first = rem + 1;
				// Same stopping rule for eight-bit groups: the loop runs while at least sixteen
				// bits remain, and the final eight are added below. For 15 bits the leading group
				// 0 to 6 becomes two digits and a space, the loop is skipped, and bits 7 to 14 add
				// two more digits.
				while (first < s.length () - 9)
				{
					help = tohex (s.substring (first, first + 4));
					help += tohex (s.substring (first + 4, first + 8));
					help = help.concat (" ");
					ans += help;
					first += 8;
				}
				// A string shorter than eight bits was handled entirely as the leading group. For
				// example, 0000101 becomes 05 with no separator.
				if (s.length () >= 8)
				{
					help = tohex (s.substring (first, first + 4));
					help += tohex (s.substring (first + 4, first + 8));
					ans += help;
				}
			}
			return ans;
		}

		/**
		 * Maps a group of one to four bits, most significant first, to one hexadecimal digit. The
		 * shorter groups come from the leading group in conv. Any other string, such as one of
		 * five characters, gives X.
		 */
		public String tohex (String s)
		{
			if (s.equals ("0000"))
			{
				return "0";
			}
			if (s.equals ("0001"))
			{
				return "1";
			}
			if (s.equals ("0010"))
			{
				return "2";
			}
			if (s.equals ("0011"))
			{
				return "3";
			}
			if (s.equals ("0100"))
			{
				return "4";
			}
			if (s.equals ("0101"))
			{
				return "5";
			}
			if (s.equals ("0110"))
			{
				return "6";
			}
			if (s.equals ("0111"))
			{
				return "7";
			}
			if (s.equals ("1000"))
			{
				return "8";
			}
			if (s.equals ("1001"))
			{
				return "9";
			}
			if (s.equals ("1010"))
			{
				return "A";
			}
			if (s.equals ("1011"))
			{
				return "B";
			}
			if (s.equals ("1100"))
			{
				return "C";
			}
			if (s.equals ("1101"))
			{
				return "D";
			}
			if (s.equals ("1110"))
			{
				return "E";
			}
			if (s.equals ("1111"))
			{
				return "F";
			}
			if (s.equals ("1"))
			{
				return "1";
			}
			if (s.equals ("0"))
			{
				return "0";
			}
			if (s.equals ("11"))
			{
				return "3";
			}
			if (s.equals ("00"))
			{
				return "0";
			}
			if (s.equals ("10"))
			{
				return "2";
			}
			if (s.equals ("01"))
			{
				return "1";
			}
			if (s.equals ("000"))
			{
				return "0";
			}
			if (s.equals ("001"))
			{
				return "1";
			}
			if (s.equals ("010"))
			{
				return "2";
			}
			if (s.equals ("011"))
			{
				return "3";
			}
			if (s.equals ("100"))
			{
				return "4";
			}
			if (s.equals ("101"))
			{
				return "5";
			}
			if (s.equals ("110"))
			{
				return "6";
			}
			if (s.equals ("111"))
			{
				return "7";
			}
			return "X";
		}

		/**
		 * Maps a click inside a carry save adder of the current size to its number in cs. The
		 * bounds are strict, so a click exactly on a box edge selects nothing. pcs keeps the
		 * previous selection for the test below.
		 */
		public void mouseClicked (MouseEvent e)
		{
			int a = e.getX ();
			int b = e.getY ();

			int pcs = outer.cs;

			// Size 4 numbers its two adders top to bottom as 1 and 2.
			if (outer.size == 4 && a > 100 && a < 200 && b > 80 && b < 140)
			{
				outer.cs = 1;
			}
			if (outer.size == 4 && a > 100 && a < 200 && b > 180 && b < 240)
			{
				outer.cs = 2;
			}
			// Size 6 uses 3 to 5 down the left column and 6 for the top right adder.
			if (outer.size == 6 && a > 80 && a < 170 && b > 60 && b < 110)
			{
				outer.cs = 3;
			}
			if (outer.size == 6 && a > 80 && a < 170 && b > 160 && b < 210)
			{
				outer.cs = 4;
			}
			if (outer.size == 6 && a > 80 && a < 170 && b > 260 && b < 310)
			{
				outer.cs = 5;
			}
			if (outer.size == 6 && a > 280 && a < 370 && b > 60 && b < 110)
			{
				outer.cs = 6;
			}
			// Size 8 uses 7 to 10 down the left column and 11 and 12 down the right one.
			if (outer.size == 8 && a > 115 && a < 205 && b > 55 && b < 100)
			{
				outer.cs = 7;
			}
			if (outer.size == 8 && a > 115 && a < 205 && b > 140 && b < 185)
			{
				outer.cs = 8;
			}
			if (outer.size == 8 && a > 115 && a < 205 && b > 225 && b < 270)
			{
				outer.cs = 9;
			}
			if (outer.size == 8 && a > 115 && a < 205 && b > 310 && b < 355)
			{
				outer.cs = 10;
			}
			if (outer.size == 8 && a > 365 && a < 455 && b > 55 && b < 100)
			{
				outer.cs = 11;
			}
			if (outer.size == 8 && a > 365 && a < 455 && b > 140 && b < 185)
			{
				outer.cs = 12;
			}

			// The detail window is rebuilt and shown only when the selection changes. A second
			// click on the same box, or a click outside all boxes, does nothing. Sim resets cs to
			// 0 whenever it rebuilds window4, and so does closing window4, so the first click
			// after that always counts.
			if (pcs != outer.cs)
			{
				if (outer.window4 != null)
				{
					outer.window4.dispose ();
					outer.window4 = new Sim4 (outer);
				}

				// The new detail frame reads cs and the stage strings when it first paints, so it
				// shows the adder just clicked.
				outer.window4.show ();

			}

		}

		public void mouseEntered (MouseEvent e)
		{}

		public void mousePressed (MouseEvent e)
		{}

		public void mouseReleased (MouseEvent e)
		{}

		public void mouseExited (MouseEvent e)
		{}

	}

	/** Builds the shifted partial products from the multiplier bits and the full product. */
	public void ppgen ()
	{
		int product;
		// i starts at the last character of num2, its least significant bit, and moves one place
		// left for each partial product.
		int i = size - 1;

		if (size == 4)
		{

			// Each partial product is num1 shifted left by its index and padded to 2 × size − 1
			// bits, or all zeros when that multiplier bit is 0. With num1 0011 and num2 0011, pp0
			// is 0000011, pp1 is 0000110, and pp2 and pp3 are zero.
			if (num2.charAt (i) == '0')
			{
				pp0 = "0000000";
			}
			else
			{
				pp0 = "000" + num1;
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp1 = "0000000";
			}
			else
			{
				pp1 = "00" + num1 + "0";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp2 = "0000000";
			}
			else
			{
				pp2 = "0" + num1 + "00";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp3 = "0000000";
			}
			else
			{
				pp3 = num1 + "000";
			}

			// ans comes from ordinary integer multiplication, written as 8 bits for two 4-bit
			// operands. For example, 3 × 3 = 9 gives 00001001.
			product = convert (num1) * convert (num2);
			ans = convert2 (product, 8);

		}

		if (size == 6)
		{

			// Size 6 partial products are 11 bits long, with shifts 0 to 5.
			if (num2.charAt (i) == '0')
			{
				pp0 = "00000000000";
			}
			else
			{
				pp0 = "00000" + num1;
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp1 = "00000000000";
			}
			else
			{
				pp1 = "0000" + num1 + "0";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp2 = "00000000000";
			}
			else
			{
				pp2 = "000" + num1 + "00";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp3 = "00000000000";
			}
			else
			{
				pp3 = "00" + num1 + "000";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp4 = "00000000000";
			}
			else
			{
				pp4 = "0" + num1 + "0000";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp5 = "00000000000";
			}
			else
			{
				pp5 = num1 + "00000";
			}

			product = convert (num1) * convert (num2);
			ans = convert2 (product, 12);

		}

		if (size == 8)
		{

			// Size 8 partial products are 15 bits long, with shifts 0 to 7.
			if (num2.charAt (i) == '0')
			{
				pp0 = "000000000000000";
			}
			else
			{
				pp0 = "0000000" + num1;
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp1 = "000000000000000";
			}
			else
			{
				pp1 = "000000" + num1 + "0";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp2 = "000000000000000";
			}
			else
			{
				pp2 = "00000" + num1 + "00";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp3 = "000000000000000";
			}
			else
			{
				pp3 = "0000" + num1 + "000";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp4 = "000000000000000";
			}
			else
			{
				pp4 = "000" + num1 + "0000";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp5 = "000000000000000";
			}
			else
			{
				pp5 = "00" + num1 + "00000";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp6 = "000000000000000";
			}
			else
			{
				pp6 = "0" + num1 + "000000";
			}

			i--;

			if (num2.charAt (i) == '0')
			{
				pp7 = "000000000000000";
			}
			else
			{
				pp7 = num1 + "0000000";
			}

			product = convert (num1) * convert (num2);
			ans = convert2 (product, 16);

		}

		// prod is recomputed for any size. ans and the pp fields change only for sizes 4, 6 and 8.
		prod = convert (num1) * convert (num2);

	}

	/** Converts a number to a binary string of m bits. */
	public String convert2 (int n, int m)
	{
		// Example: n = 5, m = 4. The first loop tests 8, 4, 2 and 1 in turn and prepends each bit,
		// so reversed holds the bits lowest first, "1010". The second loop reads reversed backwards
		// and returns "0101". n must be below 2 to the power m. The callers pass at most 15 × 15 =
		// 225 for 8 bits, 63 × 63 = 3969 for 12 bits and 255 × 255 = 65025 for 16 bits.
		String reversed = "";
		String ans = "";
		int i = m - 1;
		// With n below 2 to the power m, n reaches 0 by the time i passes 0. The loop then runs
		// exactly m times and reversed holds m bits, which the second loop's indexes need.
		while (n > 0 || i >= 0)
		{

			if (n - (int) (Math.pow (2, i)) >= 0)
			{
				n -= (int) (Math.pow (2, i));
				reversed = "1" + reversed;
			}
			else
			{
				reversed = "0" + reversed;
			}

			i--;
		}

		// Reads reversed backwards so the result has the most significant bit first.
		i = m - 1;

		while (i >= 0)
		{

			ans += reversed.charAt (i);

			i--;

		}

		return ans;
	}

	/**
	 * Turns a bit character into 0 or 1 for summing. Every character other than 0 counts as 1.
	 */
	public int convert3 (char digit)
	{
		if (digit == '0')
		{
			return 0;
		}
		else
		{
			return 1;
		}
	}

	/** Runs the carry save adder stages of the tree, bit by bit from the right. */
	public void carry ()

	{
		int i;
		int sum;

		// Each carry string starts as 0 and the loops prepend to it, so it ends with that 0 at the
		// least significant end. This puts every carry one place left of its column, where it is
		// worth twice as much. Sum strings start empty and get exactly as many bits as the inputs.
		c6 = "0";
		c5 = "0";
		c4 = "0";
		c3 = "0";
		c2 = "0";
		c1 = "0";
		s6 = "";
		s5 = "";
		s4 = "";
		s3 = "";
		s2 = "";
		s1 = "";

		// Stage 1 adds pp0, pp1 and pp2 column by column from the right. With pp0 0000011, pp1
		// 0000110 and pp2 0000000 this gives s1 0000101 (5) and c1 00000100 (4), and 5 + 4 = 9,
		// the product of 3 and 3.
		i = pp0.length () - 1;
		while (i >= 0)
		{

			sum = convert3 (pp0.charAt (i)) + convert3 (pp1.charAt (i)) + convert3 (pp2.charAt (i));

			// convert4 leaves its result in the fields c and s, which are read on the next two
			// lines before the next call overwrites them.
			convert4 (sum);

			c1 = c + c1;
			s1 = s + s1;

			i--;
		}

		// pp3 and s1 get a leading 0 to match c1's 8 bits, so all three inputs index the same
		// columns. The second stage gives a 9-bit c2 and an 8-bit s2.
		if (size == 4)
		{
			pp3 = "0" + pp3;
			s1 = "0" + s1;

			i = pp3.length () - 1;
			while (i >= 0)
			{

				sum = convert3 (pp3.charAt (i)) + convert3 (c1.charAt (i)) + convert3 (s1.charAt (i));

				convert4 (sum);

				c2 = c + c2;
				s2 = s + s2;

				i--;
			}

		}

		// Stage 2 adds pp3 to pp5 independently of stage 1. Next, c1, c2 and s1, padded to 12
		// bits, form stage 3. Finally s2 and s3, padded to 13 bits, join c3 in stage 4.
		if (size == 6)
		{
			i = pp3.length () - 1;
			while (i >= 0)
			{

				sum = convert3 (pp3.charAt (i)) + convert3 (pp4.charAt (i)) + convert3 (pp5.charAt (i));

				convert4 (sum);

				c2 = c + c2;
				s2 = s + s2;

				i--;
			}

			s1 = "0" + s1;

			i = s1.length () - 1;
			while (i >= 0)
			{

				sum = convert3 (c1.charAt (i)) + convert3 (c2.charAt (i)) + convert3 (s1.charAt (i));

				convert4 (sum);

				c3 = c + c3;
				s3 = s + s3;

				i--;
			}

			s2 = "00" + s2;
			s3 = "0" + s3;

			i = s2.length () - 1;
			while (i >= 0)
			{

				sum = convert3 (s2.charAt (i)) + convert3 (s3.charAt (i)) + convert3 (c3.charAt (i));

				convert4 (sum);

				c4 = c + c4;
				s4 = s + s4;

				i--;
			}

		}

		// Stage 2 adds pp4 to pp6. Stage 3 adds c1, s1 and pp3, and stage 4 adds c2, s2 and pp7,
		// both at 16 bits. Stage 5 adds s4, c4 and c3 at 17 bits, and stage 6 adds s5, c5 and s3
		// at 18. Each input is padded with leading zeros to the width of the carry it meets.
		if (size == 8)
		{
			i = pp3.length () - 1;
			while (i >= 0)
			{

				sum = convert3 (pp4.charAt (i)) + convert3 (pp5.charAt (i)) + convert3 (pp6.charAt (i));

				convert4 (sum);

				c2 = c + c2;
				s2 = s + s2;

				i--;
			}

			s1 = "0" + s1;
			i = s1.length () - 1;
			pp3 = "0" + pp3;
			while (i >= 0)
			{

				sum = convert3 (c1.charAt (i)) + convert3 (s1.charAt (i)) + convert3 (pp3.charAt (i));

				convert4 (sum);

				c3 = c + c3;
				s3 = s + s3;

				i--;
			}

			s2 = "0" + s2;
			// i is taken from s1, which is 16 bits long here, like c2, the padded s2 and the
			// padded pp7.
			i = s1.length () - 1;
			pp7 = "0" + pp7;
			while (i >= 0)
			{

				sum = convert3 (c2.charAt (i)) + convert3 (s2.charAt (i)) + convert3 (pp7.charAt (i));

				convert4 (sum);

				c4 = c + c4;
				s4 = s + s4;

				i--;
			}

			// These pads stay in the fields after carry returns. The detail window expects each
			// sum string it shows to have one leading extra bit and indexes it one place to the
			// right.
			s4 = "0" + s4;
			i = s4.length () - 1;

			while (i >= 0)
			{

				sum = convert3 (c4.charAt (i)) + convert3 (s4.charAt (i)) + convert3 (c3.charAt (i));

				convert4 (sum);

				c5 = c + c5;
				s5 = s + s5;

				i--;
			}

			s5 = "0" + s5;
			i = s5.length () - 1;

			s3 = "00" + s3;
			while (i >= 0)
			{

				sum = convert3 (c5.charAt (i)) + convert3 (s5.charAt (i)) + convert3 (s3.charAt (i));

				convert4 (sum);

				c6 = c + c6;
				s6 = s + s6;

				i--;
			}

			// s6 is widened to 19 bits, the width of c6.
			s6 = "0" + s6;
		}
	}

	/** Full adder output: sets carry c and sum s for a count of set input bits. */
	public void convert4 (int n)
	{
		// n is the number of set inputs, from 0 to 3. The carry is 1 for two or more and the sum
		// is 1 for odd counts. Any other n leaves c and s unchanged.
		if (n == 0)
		{
			c = '0';
			s = '0';
		}
		if (n == 1)
		{
			c = '0';
			s = '1';
		}
		if (n == 2)
		{
			c = '1';
			s = '0';
		}
		if (n == 3)
		{
			c = '1';
			s = '1';
		}

	}

	/**
	 * Partial product window, 500 × 500 for size 4 and 650 × 530 for sizes 6 and 8, placed 40
	 * pixels right and 20 pixels down from the screen centre. Closing it disposes only this frame.
	 */
	public static class Sim3 extends Frame

	{

		private final Sim outer;

		public Sim3 (Sim outer)
		{
			this.outer = outer;
			Dimension screen = Toolkit.getDefaultToolkit ().getScreenSize ();
			int x = 500;
			int y = 500;
			if (outer.size == 4)
			{
				x = 500;
				y = 500;
			}
			if (outer.size == 6)
			{
				x = 650;
				y = 530;
			}
			if (outer.size == 8)
			{
				x = 650;
				y = 530;
			}
			setTitle (outer.name);
			setResizable (false);
			setBounds ( (screen.width - x) / 2 + 40, (screen.height - y) / 2 + 20, x, y);
			addWindowListener (new WindowAdapter ()
			{
				public void windowClosing (WindowEvent e)
				{
					dispose ();
				}
			}
			);
			add (new Spanel2 (outer), BorderLayout.CENTER);

		}
	}

	/**
	 * Draws how the partial products come from the multiplicand through one multiplexer per
	 * multiplier bit. It never calls ppgen or carry, so the strings it shows are those the main
	 * panel left on its last paint.
	 */
	public static class Spanel2 extends JPanel
	{
		private final Sim outer;

		public Spanel2 (Sim outer)
		{
			this.outer = outer;
		}

		/**
		 * Same grouping as Spanel.conv: four-bit binary groups or eight-bit hexadecimal groups,
		 * each counted from the right.
		 */
		public String conv (String s)
		{
			String ans = "";
			if (outer.bin == true)
			{
				int first = 0;
				int rem = s.length () - 4 * (s.length () / 4) - 1;
				if (rem >= 0)
				{
					String help = s.substring (0, rem + 1);
					help = help.concat (" ");
					ans += help;
				}
				first = rem + 1;
				while (first < s.length () - 5)
				{
					String help = s.substring (first, first + 4);
					help = help.concat (" ");
					ans += help;
					first += 4;
				}
				ans = ans.concat (s.substring (first, first + 4));
				return ans;
			}
			else
			{
				int first = 0;
				int rem = s.length () - 8 * (s.length () / 8) - 1;
				String help;
				String separator = " ";
				if (rem >= 0)
				{
					if (s.length () < 8)
					{
						separator = "";
					}
					if (rem > 3)
					{
						help = ans + tohex (s.substring (0, rem - 3));
						help += tohex (s.substring (rem - 3, rem + 1));
						help += separator;
					}
					else
					{
						help = ans + tohex (s.substring (0, rem + 1));
						help += separator;
					}
					ans = help;
				}
				first = rem + 1;
				while (first < s.length () - 9)
				{
					help = tohex (s.substring (first, first + 4));
					help += tohex (s.substring (first + 4, first + 8));
					help = help.concat (" ");
					ans += help;
					first += 8;
				}
				if (s.length () >= 8)
				{
					help = tohex (s.substring (first, first + 4));
					help += tohex (s.substring (first + 4, first + 8));
					ans += help;
				}
			}
			return ans;
		}

		/**
		 * Same mapping as Spanel.tohex. One to four bits give one digit, and anything else gives
		 * X.
		 */
		public String tohex (String s)
		{
			if (s.equals ("0000"))
			{
				return "0";
			}
			if (s.equals ("0001"))
			{
				return "1";
			}
			if (s.equals ("0010"))
			{
				return "2";
			}
			if (s.equals ("0011"))
			{
				return "3";
			}
			if (s.equals ("0100"))
			{
				return "4";
			}
			if (s.equals ("0101"))
			{
				return "5";
			}
			if (s.equals ("0110"))
			{
				return "6";
			}
			if (s.equals ("0111"))
			{
				return "7";
			}
			if (s.equals ("1000"))
			{
				return "8";
			}
			if (s.equals ("1001"))
			{
				return "9";
			}
			if (s.equals ("1010"))
			{
				return "A";
			}
			if (s.equals ("1011"))
			{
				return "B";
			}
			if (s.equals ("1100"))
			{
				return "C";
			}
			if (s.equals ("1101"))
			{
				return "D";
			}
			if (s.equals ("1110"))
			{
				return "E";
			}
			if (s.equals ("1111"))
			{
				return "F";
			}
			if (s.equals ("1"))
			{
				return "1";
			}
			if (s.equals ("0"))
			{
				return "0";
			}
			if (s.equals ("11"))
			{
				return "3";
			}
			if (s.equals ("00"))
			{
				return "0";
			}
			if (s.equals ("10"))
			{
				return "2";
			}
			if (s.equals ("01"))
			{
				return "1";
			}
			if (s.equals ("000"))
			{
				return "0";
			}
			if (s.equals ("001"))
			{
				return "1";
			}
			if (s.equals ("010"))
			{
				return "2";
			}
			if (s.equals ("011"))
			{
				return "3";
			}
			if (s.equals ("100"))
			{
				return "4";
			}
			if (s.equals ("101"))
			{
				return "5";
			}
			if (s.equals ("110"))
			{
				return "6";
			}
			if (s.equals ("111"))
			{
				return "7";
			}
			return "X";
		}

		/**
		 * Draws a fixed layout for each size. For every multiplexer, the input that its multiplier
		 * bit selects, together with the select label, is drawn in red and the other input in
		 * black.
		 */
		public void paintComponent (Graphics g)
		{
			super.paintComponent (g);
			setBackground (Color.white);
			Graphics2D g2D = (Graphics2D) g;

			if (outer.size == 8)
			{

				Rectangle2D.Double rectangle1 = new Rectangle2D.Double (100, 60, 35, 30);
				Rectangle2D.Double rectangle2 = new Rectangle2D.Double (100, 150, 35, 30);
				Rectangle2D.Double rectangle3 = new Rectangle2D.Double (100, 240, 35, 30);
				Rectangle2D.Double rectangle4 = new Rectangle2D.Double (100, 330, 35, 30);
				Rectangle2D.Double rectangle6 = new Rectangle2D.Double (200, 110, 35, 30);
				Rectangle2D.Double rectangle7 = new Rectangle2D.Double (200, 200, 35, 30);
				Rectangle2D.Double rectangle8 = new Rectangle2D.Double (200, 290, 35, 30);
				Rectangle2D.Double rectangle9 = new Rectangle2D.Double (200, 380, 35, 30);
				Line2D.Double line10 = new Line2D.Double (117, 90, 117, 100);
				Line2D.Double line11 = new Line2D.Double (117, 180, 117, 190);
				Line2D.Double line12 = new Line2D.Double (117, 270, 117, 280);
				Line2D.Double line13 = new Line2D.Double (117, 360, 117, 370);
				Line2D.Double line14 = new Line2D.Double (217, 140, 217, 150);
				Line2D.Double line15 = new Line2D.Double (217, 230, 217, 240);
				Line2D.Double line16 = new Line2D.Double (217, 320, 217, 330);
				Line2D.Double line17 = new Line2D.Double (217, 410, 217, 420);
				Line2D.Double line18 = new Line2D.Double (117, 100, 355, 100);
				Line2D.Double line19 = new Line2D.Double (117, 190, 325, 190);
				Line2D.Double line20 = new Line2D.Double (117, 280, 295, 280);
				Line2D.Double line21 = new Line2D.Double (117, 370, 265, 370);
				Line2D.Double line22 = new Line2D.Double (217, 150, 340, 150);
				Line2D.Double line23 = new Line2D.Double (217, 240, 310, 240);
				Line2D.Double line24 = new Line2D.Double (217, 330, 280, 330);
				Line2D.Double line25 = new Line2D.Double (217, 420, 250, 420);
				Line2D.Double line26 = new Line2D.Double (355, 100, 355, 430);
				Line2D.Double line27 = new Line2D.Double (325, 190, 325, 430);
				Line2D.Double line28 = new Line2D.Double (295, 280, 295, 430);
				Line2D.Double line29 = new Line2D.Double (265, 370, 265, 430);
				Line2D.Double line30 = new Line2D.Double (340, 150, 340, 430);
				Line2D.Double line31 = new Line2D.Double (310, 240, 310, 430);
				Line2D.Double line32 = new Line2D.Double (280, 330, 280, 430);
				Line2D.Double line33 = new Line2D.Double (250, 420, 250, 430);
				Line2D.Double line34 = new Line2D.Double (135, 75, 450, 75);
				Line2D.Double line35 = new Line2D.Double (135, 165, 450, 165);
				Line2D.Double line36 = new Line2D.Double (135, 255, 450, 255);
				Line2D.Double line37 = new Line2D.Double (135, 345, 450, 345);
				Line2D.Double line38 = new Line2D.Double (235, 125, 450, 125);
				Line2D.Double line39 = new Line2D.Double (235, 215, 450, 215);
				Line2D.Double line40 = new Line2D.Double (235, 305, 450, 305);
				Line2D.Double line41 = new Line2D.Double (235, 395, 450, 395);
				Line2D.Double line42 = new Line2D.Double (70, 65, 100, 65);
				Line2D.Double line43 = new Line2D.Double (70, 155, 100, 155);
				Line2D.Double line44 = new Line2D.Double (70, 245, 100, 245);
				Line2D.Double line45 = new Line2D.Double (70, 335, 100, 335);
				Line2D.Double line46 = new Line2D.Double (170, 115, 200, 115);
				Line2D.Double line47 = new Line2D.Double (170, 205, 200, 205);
				Line2D.Double line48 = new Line2D.Double (170, 295, 200, 295);
				Line2D.Double line49 = new Line2D.Double (170, 385, 200, 385);
				Line2D.Double line50 = new Line2D.Double (80, 70, 90, 60);
				Line2D.Double line51 = new Line2D.Double (80, 160, 90, 150);
				Line2D.Double line52 = new Line2D.Double (80, 250, 90, 240);
				Line2D.Double line53 = new Line2D.Double (80, 340, 90, 330);
				Line2D.Double line54 = new Line2D.Double (180, 120, 190, 110);
				Line2D.Double line55 = new Line2D.Double (180, 210, 190, 200);
				Line2D.Double line56 = new Line2D.Double (180, 300, 190, 290);
				Line2D.Double line57 = new Line2D.Double (180, 390, 190, 380);
				Line2D.Double line58 = new Line2D.Double (15, 85, 100, 85);
				Line2D.Double line59 = new Line2D.Double (15, 175, 100, 175);
				Line2D.Double line60 = new Line2D.Double (15, 265, 100, 265);
				Line2D.Double line61 = new Line2D.Double (15, 355, 100, 355);
				Line2D.Double line62 = new Line2D.Double (15, 135, 200, 135);
				Line2D.Double line63 = new Line2D.Double (15, 225, 200, 225);
				Line2D.Double line64 = new Line2D.Double (15, 315, 200, 315);
				Line2D.Double line65 = new Line2D.Double (15, 405, 200, 405);
				Line2D.Double line66 = new Line2D.Double (30, 90, 40, 80);
				Line2D.Double line67 = new Line2D.Double (30, 180, 40, 170);
				Line2D.Double line68 = new Line2D.Double (30, 270, 40, 260);
				Line2D.Double line69 = new Line2D.Double (30, 360, 40, 350);
				Line2D.Double line70 = new Line2D.Double (30, 140, 40, 130);
				Line2D.Double line71 = new Line2D.Double (30, 230, 40, 220);
				Line2D.Double line72 = new Line2D.Double (30, 320, 40, 310);
				Line2D.Double line73 = new Line2D.Double (30, 410, 40, 400);
				Line2D.Double line74 = new Line2D.Double (15, 405, 15, 30);
				Line2D.Double line75 = new Line2D.Double (15, 30, 70, 30);
				Line2D.Double line76 = new Line2D.Double (375, 80, 385, 70);
				Line2D.Double line77 = new Line2D.Double (375, 130, 385, 120);
				Line2D.Double line78 = new Line2D.Double (375, 170, 385, 160);
				Line2D.Double line79 = new Line2D.Double (375, 220, 385, 210);
				Line2D.Double line80 = new Line2D.Double (375, 260, 385, 250);
				Line2D.Double line81 = new Line2D.Double (375, 310, 385, 300);
				Line2D.Double line82 = new Line2D.Double (375, 350, 385, 340);
				Line2D.Double line83 = new Line2D.Double (375, 400, 385, 390);
				Line2D.Double line84 = new Line2D.Double (420, 145, 450, 145);
				Line2D.Double line85 = new Line2D.Double (420, 185, 450, 185);
				Line2D.Double line86 = new Line2D.Double (420, 235, 450, 235);
				Line2D.Double line87 = new Line2D.Double (420, 275, 450, 275);
				Line2D.Double line88 = new Line2D.Double (420, 325, 450, 325);
				Line2D.Double line89 = new Line2D.Double (420, 365, 450, 365);
				Line2D.Double line90 = new Line2D.Double (420, 415, 450, 415);
				Line2D.Double line91 = new Line2D.Double (430, 150, 440, 140);
				Line2D.Double line92 = new Line2D.Double (430, 190, 440, 180);
				Line2D.Double line93 = new Line2D.Double (430, 240, 440, 230);
				Line2D.Double line94 = new Line2D.Double (430, 280, 440, 270);
				Line2D.Double line95 = new Line2D.Double (430, 330, 440, 320);
				Line2D.Double line96 = new Line2D.Double (430, 370, 440, 360);
				Line2D.Double line97 = new Line2D.Double (430, 420, 440, 410);
				Line2D.Double line98 = new Line2D.Double (450, 120, 455, 120);
				Line2D.Double line99 = new Line2D.Double (450, 150, 455, 150);
				Line2D.Double line100 = new Line2D.Double (455, 120, 455, 150);
				Line2D.Double line101 = new Line2D.Double (455, 135, 460, 135);
				Line2D.Double line102 = new Line2D.Double (450, 160, 455, 160);
				Line2D.Double line103 = new Line2D.Double (450, 190, 455, 190);
				Line2D.Double line104 = new Line2D.Double (455, 160, 455, 190);
				Line2D.Double line105 = new Line2D.Double (455, 175, 460, 175);
				Line2D.Double line106 = new Line2D.Double (450, 210, 455, 210);
				Line2D.Double line107 = new Line2D.Double (450, 240, 455, 240);
				Line2D.Double line108 = new Line2D.Double (455, 210, 455, 240);
				Line2D.Double line109 = new Line2D.Double (455, 225, 460, 225);
				Line2D.Double line110 = new Line2D.Double (450, 250, 455, 250);
				Line2D.Double line111 = new Line2D.Double (450, 280, 455, 280);
				Line2D.Double line112 = new Line2D.Double (455, 250, 455, 280);
				Line2D.Double line113 = new Line2D.Double (455, 265, 460, 265);
				Line2D.Double line114 = new Line2D.Double (450, 300, 455, 300);
				Line2D.Double line115 = new Line2D.Double (450, 330, 455, 330);
				Line2D.Double line116 = new Line2D.Double (455, 300, 455, 330);
				Line2D.Double line117 = new Line2D.Double (455, 315, 460, 315);
				Line2D.Double line118 = new Line2D.Double (450, 340, 455, 340);
				Line2D.Double line119 = new Line2D.Double (450, 370, 455, 370);
				Line2D.Double line120 = new Line2D.Double (455, 340, 455, 370);
				Line2D.Double line121 = new Line2D.Double (455, 355, 460, 355);
				Line2D.Double line122 = new Line2D.Double (450, 390, 455, 390);
				Line2D.Double line123 = new Line2D.Double (450, 420, 455, 420);
				Line2D.Double line124 = new Line2D.Double (455, 390, 455, 420);
				Line2D.Double line125 = new Line2D.Double (455, 405, 460, 405);

				g.setFont (new Font ("Dialog", Font.PLAIN, 9));

				// Top to bottom, the left column's four multiplexers use multiplier characters 7,
				// 5, 3 and 1. Since num2 is stored most significant bit first, these are the bits
				// of weight 0, 2, 4 and 6, which feed PP0, PP2, PP4 and PP6. The boxes are 90
				// pixels apart, hence i * 90.
				int i = 0;
				int a = 7;

				while (a > -1)
				{
					// A 1 highlights the S label and the 1 input. A 0 highlights the 0 input.
					if (outer.num2.charAt (a) == '1')
					{
						g.setColor (Color.red);
						g.drawString ("S", 115, 88 + i * 90);
						g.drawString ("1", 102, 85 + i * 90);

						g.setColor (Color.black);
						g.drawString ("0", 103, 70 + i * 90);
					}
					else
					{
						g.setColor (Color.black);
						g.drawString ("S", 115, 88 + i * 90);
						g.drawString ("1", 102, 85 + i * 90);

						g.setColor (Color.red);
						g.drawString ("0", 103, 70 + i * 90);
					}
					a -= 2;
					i++;
				}

				// The right column uses characters 6, 4, 2 and 0, which feed PP1, PP3, PP5 and
				// PP7.
				a = 6;

				i = 0;

				while (a > -1)
				{
					if (outer.num2.charAt (a) == '1')
					{
						g.setColor (Color.red);
						g.drawString ("S", 215, 138 + i * 90);
						g.drawString ("1", 202, 135 + i * 90);

						g.setColor (Color.black);
						g.drawString ("0", 203, 120 + i * 90);
					}
					else
					{
						g.setColor (Color.black);
						g.drawString ("S", 215, 138 + i * 90);
						g.drawString ("1", 202, 135 + i * 90);

						g.setColor (Color.red);
						g.drawString ("0", 203, 120 + i * 90);
					}
					a -= 2;
					i++;
				}
				g.setColor (Color.black);
				g.drawString ("0", 60, 68);
				g.drawString ("0", 60, 158);
				g.drawString ("0", 60, 248);
				g.drawString ("0", 60, 338);
				g.drawString ("0", 160, 118);
				g.drawString ("0", 160, 208);
				g.drawString ("0", 160, 298);
				g.drawString ("0", 160, 388);
				// The digit beside each diagonal tick is the tree size, 8 here.
				g.drawString ("8", 81, 61);
				g.drawString ("8", 81, 151);
				g.drawString ("8", 81, 241);
				g.drawString ("8", 81, 331);
				g.drawString ("8", 181, 111);
				g.drawString ("8", 181, 201);
				g.drawString ("8", 181, 291);
				g.drawString ("8", 181, 381);
				g.drawString ("8", 31, 81);
				g.drawString ("8", 31, 171);
				g.drawString ("8", 31, 261);
				g.drawString ("8", 31, 351);
				g.drawString ("8", 31, 131);
				g.drawString ("8", 31, 221);
				g.drawString ("8", 31, 311);
				g.drawString ("8", 31, 401);
				g.drawString ("8", 376, 71);
				g.drawString ("8", 376, 121);
				g.drawString ("8", 376, 161);
				g.drawString ("8", 376, 211);
				g.drawString ("8", 376, 251);
				g.drawString ("8", 376, 301);
				g.drawString ("8", 376, 341);
				g.drawString ("8", 376, 391);
				// Each partial product line except PP0's carries a tick labelled with that
				// product's index, with a 0 drawn just to its left.
				g.drawString ("1", 431, 141);
				g.drawString ("2", 431, 181);
				g.drawString ("3", 431, 231);
				g.drawString ("4", 431, 271);
				g.drawString ("5", 431, 321);
				g.drawString ("6", 431, 361);
				g.drawString ("7", 431, 411);
				g.drawString ("0", 410, 149);
				g.drawString ("0", 410, 189);
				g.drawString ("0", 410, 239);
				g.drawString ("0", 410, 279);
				g.drawString ("0", 410, 329);
				g.drawString ("0", 410, 369);
				g.drawString ("0", 410, 419);
				g.drawString ("PP0", 465, 71);
				g.drawString ("PP1", 465, 131);
				g.drawString ("PP2", 465, 171);
				g.drawString ("PP3", 465, 221);
				g.drawString ("PP4", 465, 261);
				g.drawString ("PP5", 465, 311);
				g.drawString ("PP6", 465, 351);
				g.drawString ("PP7", 465, 401);
				g.drawString (conv (outer.pp0), 465, 85);
				g.drawString (conv (outer.pp1), 465, 145);
				g.drawString (conv (outer.pp2), 465, 185);
				// carry widened pp3 and pp7 by one 0 for size 8, so their first character is
				// skipped to show the 15 bits ppgen made.
				g.drawString (conv (outer.pp3.substring (1)), 465, 235);
				g.drawString (conv (outer.pp4), 465, 275);
				g.drawString (conv (outer.pp5), 465, 325);
				g.drawString (conv (outer.pp6), 465, 365);
				g.drawString (conv (outer.pp7.substring (1)), 465, 415);
				g.drawString ("MUX", 113, 75);
				g.drawString ("MUX", 113, 165);
				g.drawString ("MUX", 113, 255);
				g.drawString ("MUX", 113, 345);
				g.drawString ("MUX", 213, 125);
				g.drawString ("MUX", 213, 215);
				g.drawString ("MUX", 213, 305);
				g.drawString ("MUX", 213, 395);
				g.drawString (conv (outer.num1) + "  (Multiplicand)", 78, 33);
				// Each multiplier bit is drawn at the foot of the select line of the multiplexer
				// it drives. The last character of num2 sits under the line from the top left
				// multiplexer.
				g.drawString (outer.num2.charAt (0) + "", 249, 445);
				g.drawString (outer.num2.charAt (1) + "", 264, 445);
				g.drawString (outer.num2.charAt (2) + "", 279, 445);
				g.drawString (outer.num2.charAt (3) + "", 294, 445);
				g.drawString (outer.num2.charAt (4) + "", 309, 445);
				g.drawString (outer.num2.charAt (5) + "", 324, 445);
				g.drawString (outer.num2.charAt (6) + "", 339, 445);
				g.drawString (outer.num2.charAt (7) + "", 354, 445);
				g.drawString ("(Multiplier)", 368, 445);

				g2D.draw (rectangle1);
				g2D.draw (rectangle2);
				g2D.draw (rectangle3);
				g2D.draw (rectangle4);
				g2D.draw (rectangle6);
				g2D.draw (rectangle7);
				g2D.draw (rectangle8);
				g2D.draw (rectangle9);
				g2D.draw (line10);
				g2D.draw (line11);
				g2D.draw (line12);
				g2D.draw (line13);
				g2D.draw (line14);
				g2D.draw (line15);
				g2D.draw (line16);
				g2D.draw (line17);
				g2D.draw (line18);
				g2D.draw (line19);
				g2D.draw (line20);
				g2D.draw (line21);
				g2D.draw (line22);
				g2D.draw (line23);
				g2D.draw (line24);
				g2D.draw (line25);
				g2D.draw (line26);
				g2D.draw (line27);
				g2D.draw (line28);
				g2D.draw (line29);
				g2D.draw (line30);
				g2D.draw (line31);
				g2D.draw (line32);
				g2D.draw (line33);
				// The multiplexer output lines are drawn in red, and the colour is reset to black
				// afterwards.
				g.setColor (Color.red);
				g2D.draw (line34);
				g2D.draw (line35);
				g2D.draw (line36);
				g2D.draw (line37);
				g2D.draw (line38);
				g2D.draw (line39);
				g2D.draw (line40);
				g2D.draw (line41);
				g.setColor (Color.black);
				g2D.draw (line42);
				g2D.draw (line43);
				g2D.draw (line44);
				g2D.draw (line45);
				g2D.draw (line46);
				g2D.draw (line47);
				g2D.draw (line48);
				g2D.draw (line49);
				g2D.draw (line50);
				g2D.draw (line51);
				g2D.draw (line52);
				g2D.draw (line53);
				g2D.draw (line54);
				g2D.draw (line55);
				g2D.draw (line56);
				g2D.draw (line57);
				g2D.draw (line58);
				g2D.draw (line59);
				g2D.draw (line60);
				g2D.draw (line61);
				g2D.draw (line62);
				g2D.draw (line63);
				g2D.draw (line64);
				g2D.draw (line65);
				g2D.draw (line66);
				g2D.draw (line67);
				g2D.draw (line68);
				g2D.draw (line69);
				g2D.draw (line70);
				g2D.draw (line71);
				g2D.draw (line72);
				g2D.draw (line73);
				g2D.draw (line74);
				g2D.draw (line75);
				g2D.draw (line76);
				g2D.draw (line77);
				g2D.draw (line78);
				g2D.draw (line79);
				g2D.draw (line80);
				g2D.draw (line81);
				g2D.draw (line82);
				g2D.draw (line83);
				g2D.draw (line84);
				g2D.draw (line85);
				g2D.draw (line86);
				g2D.draw (line87);
				g2D.draw (line88);
				g2D.draw (line89);
				g2D.draw (line90);
				g2D.draw (line91);
				g2D.draw (line92);
				g2D.draw (line93);
				g2D.draw (line94);
				g2D.draw (line95);
				g2D.draw (line96);
				g2D.draw (line97);
				g2D.draw (line98);
				g2D.draw (line99);
				g2D.draw (line100);
				g2D.draw (line101);
				g2D.draw (line102);
				g2D.draw (line103);
				g2D.draw (line104);
				g2D.draw (line105);
				g2D.draw (line106);
				g2D.draw (line107);
				g2D.draw (line108);
				g2D.draw (line109);
				g2D.draw (line110);
				g2D.draw (line111);
				g2D.draw (line112);
				g2D.draw (line113);
				g2D.draw (line114);
				g2D.draw (line115);
				g2D.draw (line116);
				g2D.draw (line117);
				g2D.draw (line118);
				g2D.draw (line119);
				g2D.draw (line120);
				g2D.draw (line121);
				g2D.draw (line122);
				g2D.draw (line123);
				g2D.draw (line124);
				g2D.draw (line125);

			}

			if (outer.size == 6)
			{

				Rectangle2D.Double rectangle1 = new Rectangle2D.Double (100, 60, 40, 40);
				Rectangle2D.Double rectangle2 = new Rectangle2D.Double (100, 180, 40, 40);
				Rectangle2D.Double rectangle3 = new Rectangle2D.Double (100, 300, 40, 40);
				Rectangle2D.Double rectangle4 = new Rectangle2D.Double (200, 130, 40, 40);
				Rectangle2D.Double rectangle5 = new Rectangle2D.Double (200, 250, 40, 40);
				Rectangle2D.Double rectangle6 = new Rectangle2D.Double (200, 370, 40, 40);
				Line2D.Double line7 = new Line2D.Double (120, 100, 120, 110);
				Line2D.Double line8 = new Line2D.Double (120, 220, 120, 230);
				Line2D.Double line9 = new Line2D.Double (120, 340, 120, 350);
				Line2D.Double line10 = new Line2D.Double (220, 170, 220, 180);
				Line2D.Double line11 = new Line2D.Double (220, 290, 220, 300);
				Line2D.Double line12 = new Line2D.Double (220, 410, 220, 420);
				Line2D.Double line13 = new Line2D.Double (120, 110, 360, 110);
				Line2D.Double line14 = new Line2D.Double (120, 230, 320, 230);
				Line2D.Double line15 = new Line2D.Double (120, 350, 280, 350);
				Line2D.Double line16 = new Line2D.Double (220, 180, 340, 180);
				Line2D.Double line17 = new Line2D.Double (220, 300, 300, 300);
				Line2D.Double line18 = new Line2D.Double (220, 420, 260, 420);
				Line2D.Double line19 = new Line2D.Double (360, 110, 360, 430);
				Line2D.Double line20 = new Line2D.Double (320, 230, 320, 430);
				Line2D.Double line21 = new Line2D.Double (280, 350, 280, 430);
				Line2D.Double line22 = new Line2D.Double (340, 180, 340, 430);
				Line2D.Double line23 = new Line2D.Double (300, 300, 300, 430);
				Line2D.Double line24 = new Line2D.Double (260, 420, 260, 430);
				Line2D.Double line25 = new Line2D.Double (140, 80, 450, 80);
				Line2D.Double line26 = new Line2D.Double (140, 200, 450, 200);
				Line2D.Double line27 = new Line2D.Double (140, 320, 450, 320);
				Line2D.Double line28 = new Line2D.Double (240, 150, 450, 150);
				Line2D.Double line29 = new Line2D.Double (240, 270, 450, 270);
				Line2D.Double line30 = new Line2D.Double (240, 390, 450, 390);
				Line2D.Double line31 = new Line2D.Double (100, 90, 15, 90);
				Line2D.Double line32 = new Line2D.Double (100, 210, 15, 210);
				Line2D.Double line33 = new Line2D.Double (100, 330, 15, 330);
				Line2D.Double line34 = new Line2D.Double (200, 160, 15, 160);
				Line2D.Double line35 = new Line2D.Double (200, 280, 15, 280);
				Line2D.Double line36 = new Line2D.Double (200, 400, 15, 400);
				Line2D.Double line37 = new Line2D.Double (15, 400, 15, 30);
				Line2D.Double line38 = new Line2D.Double (15, 30, 60, 30);
				Line2D.Double line39 = new Line2D.Double (100, 70, 65, 70);
				Line2D.Double line40 = new Line2D.Double (100, 190, 65, 190);
				Line2D.Double line41 = new Line2D.Double (100, 310, 65, 310);
				Line2D.Double line42 = new Line2D.Double (200, 140, 165, 140);
				Line2D.Double line43 = new Line2D.Double (200, 260, 165, 260);
				Line2D.Double line44 = new Line2D.Double (200, 380, 165, 380);
				Line2D.Double line45 = new Line2D.Double (78, 75, 88, 65);
				Line2D.Double line46 = new Line2D.Double (78, 195, 88, 185);
				Line2D.Double line47 = new Line2D.Double (78, 315, 88, 305);
				Line2D.Double line48 = new Line2D.Double (178, 145, 188, 135);
				Line2D.Double line49 = new Line2D.Double (178, 265, 188, 255);
				Line2D.Double line50 = new Line2D.Double (178, 385, 188, 375);
				Line2D.Double line51 = new Line2D.Double (390, 85, 400, 75);
				Line2D.Double line52 = new Line2D.Double (390, 205, 400, 195);
				Line2D.Double line53 = new Line2D.Double (390, 325, 400, 315);
				Line2D.Double line54 = new Line2D.Double (390, 155, 400, 145);
				Line2D.Double line55 = new Line2D.Double (390, 275, 400, 265);
				Line2D.Double line56 = new Line2D.Double (390, 395, 400, 385);
				Line2D.Double line57 = new Line2D.Double (30, 95, 40, 85);
				Line2D.Double line58 = new Line2D.Double (30, 215, 40, 205);
				Line2D.Double line59 = new Line2D.Double (30, 335, 40, 325);
				Line2D.Double line60 = new Line2D.Double (30, 165, 40, 155);
				Line2D.Double line61 = new Line2D.Double (30, 285, 40, 275);
				Line2D.Double line62 = new Line2D.Double (30, 405, 40, 395);
				Line2D.Double line63 = new Line2D.Double (410, 175, 450, 175);
				Line2D.Double line64 = new Line2D.Double (410, 225, 450, 225);
				Line2D.Double line65 = new Line2D.Double (410, 295, 450, 295);
				Line2D.Double line66 = new Line2D.Double (410, 345, 450, 345);
				Line2D.Double line67 = new Line2D.Double (410, 415, 450, 415);
				Line2D.Double line68 = new Line2D.Double (425, 180, 435, 170);
				Line2D.Double line69 = new Line2D.Double (425, 230, 435, 220);
				Line2D.Double line70 = new Line2D.Double (425, 300, 435, 290);
				Line2D.Double line71 = new Line2D.Double (425, 350, 435, 340);
				Line2D.Double line72 = new Line2D.Double (425, 420, 435, 410);
				Line2D.Double line73 = new Line2D.Double (450, 145, 455, 145);
				Line2D.Double line74 = new Line2D.Double (455, 145, 455, 180);
				Line2D.Double line75 = new Line2D.Double (450, 180, 455, 180);
				Line2D.Double line76 = new Line2D.Double (455, 162, 460, 162);
				Line2D.Double line77 = new Line2D.Double (450, 195, 455, 195);
				Line2D.Double line78 = new Line2D.Double (455, 195, 455, 230);
				Line2D.Double line79 = new Line2D.Double (450, 230, 455, 230);
				Line2D.Double line80 = new Line2D.Double (455, 212, 460, 212);
				Line2D.Double line81 = new Line2D.Double (450, 265, 455, 265);
				Line2D.Double line82 = new Line2D.Double (455, 265, 455, 300);
				Line2D.Double line83 = new Line2D.Double (450, 300, 455, 300);
				Line2D.Double line84 = new Line2D.Double (455, 282, 460, 282);
				Line2D.Double line85 = new Line2D.Double (450, 315, 455, 315);
				Line2D.Double line86 = new Line2D.Double (455, 315, 455, 350);
				Line2D.Double line87 = new Line2D.Double (450, 350, 455, 350);
				Line2D.Double line88 = new Line2D.Double (455, 332, 460, 332);
				Line2D.Double line89 = new Line2D.Double (450, 385, 455, 385);
				Line2D.Double line90 = new Line2D.Double (455, 385, 455, 420);
				Line2D.Double line91 = new Line2D.Double (450, 420, 455, 420);
				Line2D.Double line92 = new Line2D.Double (455, 402, 460, 402);

				g.setFont (new Font ("Dialog", Font.PLAIN, 10));
				g.drawString ("0", 400, 418);
				g.drawString ("0", 400, 178);
				g.drawString ("0", 400, 228);
				g.drawString ("0", 400, 298);
				g.drawString ("0", 400, 348);
				g.drawString ("5", 425, 410);
				g.drawString ("1", 425, 170);
				g.drawString ("2", 425, 220);
				g.drawString ("3", 425, 290);
				g.drawString ("4", 425, 340);

				g.drawString ("PP0", 465, 75);
				g.drawString ("PP1", 465, 157);
				g.drawString ("PP2", 465, 207);
				g.drawString ("PP3", 465, 277);
				g.drawString ("PP4", 465, 327);
				g.drawString ("PP5", 465, 397);

				g.drawString (conv (outer.pp0), 465, 90);
				g.drawString (conv (outer.pp1), 465, 172);
				g.drawString (conv (outer.pp2), 465, 222);
				// carry does not widen pp3 for size 6, so all six partial products are shown
				// whole.
				g.drawString (conv (outer.pp3), 465, 292);
				g.drawString (conv (outer.pp4), 465, 342);
				g.drawString (conv (outer.pp5), 465, 412);

				g.drawString (conv (outer.num1) + "  (Multiplicand)", 65, 32);
				g.drawString (outer.num2.charAt (0) + "", 260, 445);
				g.drawString (outer.num2.charAt (1) + "", 280, 445);
				g.drawString (outer.num2.charAt (2) + "", 300, 445);
				g.drawString (outer.num2.charAt (3) + "", 320, 445);
				g.drawString (outer.num2.charAt (4) + "", 340, 445);
				g.drawString (outer.num2.charAt (5) + "", 360, 445);
				g.drawString ("(Multiplier)", 380, 445);

				// The left column uses characters 5, 3 and 1 (PP0, PP2, PP4) and the right column
				// 4, 2 and 0 (PP1, PP3, PP5). The boxes are 120 pixels apart.
				int a = 5;

				int i = 0;

				while (a > -1)
				{
					if (outer.num2.charAt (a) == '1')
					{
						g.setColor (Color.red);
						g.drawString ("S", 117, 98 + i * 120);
						g.drawString ("1", 102, 95 + i * 120);

						g.setColor (Color.black);
						g.drawString ("0", 103, 75 + i * 120);
					}
					else
					{
						g.setColor (Color.black);
						g.drawString ("S", 117, 98 + i * 120);
						g.drawString ("1", 102, 95 + i * 120);

						g.setColor (Color.red);
						g.drawString ("0", 103, 75 + i * 120);
					}
					a -= 2;
					i++;
				}

				a = 4;

				i = 0;

				while (a > -1)
				{
					if (outer.num2.charAt (a) == '1')
					{
						g.setColor (Color.red);
						g.drawString ("S", 217, 168 + i * 120);
						g.drawString ("1", 202, 165 + i * 120);

						g.setColor (Color.black);
						g.drawString ("0", 203, 145 + i * 120);
					}
					else
					{
						g.setColor (Color.black);
						g.drawString ("S", 217, 168 + i * 120);
						g.drawString ("1", 202, 165 + i * 120);

						g.setColor (Color.red);
						g.drawString ("0", 203, 145 + i * 120);
					}
					a -= 2;
					i++;
				}

				g.setColor (Color.black);
				g.drawString ("MUX", 113, 83);
				g.drawString ("MUX", 113, 203);
				g.drawString ("MUX", 113, 323);
				g.drawString ("MUX", 213, 153);
				g.drawString ("MUX", 213, 273);
				g.drawString ("MUX", 213, 393);
				g.drawString ("6", 30, 85);
				g.drawString ("6", 30, 205);
				g.drawString ("6", 30, 325);
				g.drawString ("6", 30, 155);
				g.drawString ("6", 30, 275);
				g.drawString ("6", 30, 395);
				g.drawString ("6", 78, 65);
				g.drawString ("6", 78, 185);
				g.drawString ("6", 78, 305);
				g.drawString ("6", 178, 135);
				g.drawString ("6", 178, 255);
				g.drawString ("6", 178, 375);
				g.drawString ("6", 390, 75);
				g.drawString ("6", 390, 195);
				g.drawString ("6", 390, 315);
				g.drawString ("6", 390, 145);
				g.drawString ("6", 390, 265);
				g.drawString ("6", 390, 385);

				g.drawString ("0", 53, 74);
				g.drawString ("0", 53, 194);
				g.drawString ("0", 53, 314);
				g.drawString ("0", 153, 144);
				g.drawString ("0", 153, 264);
				g.drawString ("0", 153, 384);

				g2D.draw (rectangle1);
				g2D.draw (rectangle2);
				g2D.draw (rectangle3);
				g2D.draw (rectangle4);
				g2D.draw (rectangle5);
				g2D.draw (rectangle6);
				g2D.draw (line7);
				g2D.draw (line8);
				g2D.draw (line9);
				g2D.draw (line10);
				g2D.draw (line11);
				g2D.draw (line12);
				g2D.draw (line13);
				g2D.draw (line14);
				g2D.draw (line15);
				g2D.draw (line16);
				g2D.draw (line17);
				g2D.draw (line18);
				g2D.draw (line19);
				g2D.draw (line20);
				g2D.draw (line21);
				g2D.draw (line22);
				g2D.draw (line23);
				g2D.draw (line24);
				g.setColor (Color.red);
				g2D.draw (line25);
				g2D.draw (line26);
				g2D.draw (line27);
				g2D.draw (line28);
				g2D.draw (line29);
				g2D.draw (line30);
				g.setColor (Color.black);
				g2D.draw (line31);
				g2D.draw (line32);
				g2D.draw (line33);
				g2D.draw (line34);
				g2D.draw (line35);
				g2D.draw (line36);
				g2D.draw (line37);
				g2D.draw (line38);
				g2D.draw (line39);
				g2D.draw (line40);
				g2D.draw (line41);
				g2D.draw (line42);
				g2D.draw (line43);
				g2D.draw (line44);
				g2D.draw (line45);
				g2D.draw (line46);
				g2D.draw (line47);
				g2D.draw (line48);
				g2D.draw (line49);
				g2D.draw (line50);
				g2D.draw (line51);
				g2D.draw (line52);
				g2D.draw (line53);
				g2D.draw (line54);
				g2D.draw (line55);
				g2D.draw (line56);
				g2D.draw (line57);
				g2D.draw (line58);
				g2D.draw (line59);
				g2D.draw (line60);
				g2D.draw (line61);
				g2D.draw (line62);
				g2D.draw (line63);
				g2D.draw (line64);
				g2D.draw (line65);
				g2D.draw (line66);
				g2D.draw (line67);
				g2D.draw (line68);
				g2D.draw (line69);
				g2D.draw (line70);
				g2D.draw (line71);
				g2D.draw (line72);
				g2D.draw (line73);
				g2D.draw (line74);
				g2D.draw (line75);
				g2D.draw (line76);
				g2D.draw (line77);
				g2D.draw (line78);
				g2D.draw (line79);
				g2D.draw (line80);
				g2D.draw (line81);
				g2D.draw (line82);
				g2D.draw (line83);
				g2D.draw (line84);
				g2D.draw (line85);
				g2D.draw (line86);
				g2D.draw (line87);
				g2D.draw (line88);
				g2D.draw (line89);
				g2D.draw (line90);
				g2D.draw (line91);
				g2D.draw (line92);
			}

			if (outer.size == 4)
			{

				Rectangle2D.Double rectangle1 = new Rectangle2D.Double (120, 80, 50, 45);
				Rectangle2D.Double rectangle2 = new Rectangle2D.Double (120, 160, 50, 45);
				Rectangle2D.Double rectangle3 = new Rectangle2D.Double (120, 240, 50, 45);
				Rectangle2D.Double rectangle4 = new Rectangle2D.Double (120, 320, 50, 45);
				Line2D.Double line5 = new Line2D.Double (80, 91, 120, 91);
				Line2D.Double line6 = new Line2D.Double (80, 171, 120, 171);
				Line2D.Double line7 = new Line2D.Double (80, 251, 120, 251);
				Line2D.Double line8 = new Line2D.Double (80, 331, 120, 331);
				Line2D.Double line9 = new Line2D.Double (105, 86, 95, 96);
				Line2D.Double line10 = new Line2D.Double (105, 166, 95, 176);
				Line2D.Double line11 = new Line2D.Double (105, 246, 95, 256);
				Line2D.Double line12 = new Line2D.Double (105, 326, 95, 336);
				Line2D.Double line13 = new Line2D.Double (20, 111, 120, 111);
				Line2D.Double line14 = new Line2D.Double (20, 191, 120, 191);
				Line2D.Double line15 = new Line2D.Double (20, 271, 120, 271);
				Line2D.Double line16 = new Line2D.Double (20, 351, 120, 351);
				Line2D.Double line17 = new Line2D.Double (40, 106, 30, 116);
				Line2D.Double line18 = new Line2D.Double (40, 186, 30, 196);
				Line2D.Double line19 = new Line2D.Double (40, 266, 30, 276);
				Line2D.Double line20 = new Line2D.Double (40, 346, 30, 356);
				Line2D.Double line21 = new Line2D.Double (20, 351, 20, 30);
				Line2D.Double line22 = new Line2D.Double (20, 30, 50, 30);
				Line2D.Double line23 = new Line2D.Double (144, 125, 144, 140);
				Line2D.Double line24 = new Line2D.Double (144, 205, 144, 220);
				Line2D.Double line25 = new Line2D.Double (144, 285, 144, 300);
				Line2D.Double line26 = new Line2D.Double (144, 365, 144, 380);
				Line2D.Double line27 = new Line2D.Double (144, 140, 250, 140);
				Line2D.Double line28 = new Line2D.Double (144, 220, 230, 220);
				Line2D.Double line29 = new Line2D.Double (144, 300, 210, 300);
				Line2D.Double line30 = new Line2D.Double (144, 380, 190, 380);
				Line2D.Double line31 = new Line2D.Double (250, 140, 250, 395);
				Line2D.Double line32 = new Line2D.Double (230, 220, 230, 395);
				Line2D.Double line33 = new Line2D.Double (210, 300, 210, 395);
				Line2D.Double line34 = new Line2D.Double (190, 380, 190, 395);
				Line2D.Double line35 = new Line2D.Double (170, 102, 330, 102);
				Line2D.Double line36 = new Line2D.Double (170, 182, 330, 182);
				Line2D.Double line37 = new Line2D.Double (170, 262, 330, 262);
				Line2D.Double line38 = new Line2D.Double (170, 342, 330, 342);
				Line2D.Double line39 = new Line2D.Double (280, 97, 270, 107);
				Line2D.Double line40 = new Line2D.Double (280, 177, 270, 187);
				Line2D.Double line41 = new Line2D.Double (280, 257, 270, 267);
				Line2D.Double line42 = new Line2D.Double (280, 337, 270, 347);
				Line2D.Double line43 = new Line2D.Double (315, 192, 330, 192);
				Line2D.Double line44 = new Line2D.Double (315, 272, 330, 272);
				Line2D.Double line45 = new Line2D.Double (315, 282, 330, 282);
				Line2D.Double line46 = new Line2D.Double (315, 352, 330, 352);
				Line2D.Double line47 = new Line2D.Double (315, 362, 330, 362);
				Line2D.Double line48 = new Line2D.Double (315, 372, 330, 372);
				Line2D.Double line49 = new Line2D.Double (330, 177, 335, 177);
				Line2D.Double line50 = new Line2D.Double (330, 197, 335, 197);
				Line2D.Double line51 = new Line2D.Double (335, 177, 335, 197);
				Line2D.Double line52 = new Line2D.Double (335, 187, 340, 187);
				Line2D.Double line53 = new Line2D.Double (330, 257, 335, 257);
				Line2D.Double line54 = new Line2D.Double (330, 287, 335, 287);
				Line2D.Double line55 = new Line2D.Double (335, 257, 335, 287);
				Line2D.Double line56 = new Line2D.Double (335, 272, 340, 272);
				Line2D.Double line57 = new Line2D.Double (330, 337, 335, 337);
				Line2D.Double line58 = new Line2D.Double (330, 377, 335, 377);
				Line2D.Double line59 = new Line2D.Double (335, 337, 335, 377);
				Line2D.Double line60 = new Line2D.Double (335, 357, 340, 357);

				g2D.draw (rectangle1);
				g2D.draw (rectangle2);
				g2D.draw (rectangle3);
				g2D.draw (rectangle4);
				g2D.draw (line5);
				g2D.draw (line6);
				g2D.draw (line7);
				g2D.draw (line8);
				g2D.draw (line9);
				g2D.draw (line10);
				g2D.draw (line11);
				g2D.draw (line12);
				g2D.draw (line13);
				g2D.draw (line14);
				g2D.draw (line15);
				g2D.draw (line16);
				g2D.draw (line17);
				g2D.draw (line18);
				g2D.draw (line19);
				g2D.draw (line20);
				g2D.draw (line21);
				g2D.draw (line22);
				g2D.draw (line23);
				g2D.draw (line24);
				g2D.draw (line25);
				g2D.draw (line26);
				g2D.draw (line27);
				g2D.draw (line28);
				g2D.draw (line29);
				g2D.draw (line30);
				g2D.draw (line31);
				g2D.draw (line32);
				g2D.draw (line33);
				g2D.draw (line34);
				g.setColor (Color.red);
				g2D.draw (line35);
				g2D.draw (line36);
				g2D.draw (line37);
				g2D.draw (line38);
				g.setColor (Color.black);
				g2D.draw (line39);
				g2D.draw (line40);
				g2D.draw (line41);
				g2D.draw (line42);
				g2D.draw (line43);
				g2D.draw (line44);
				g2D.draw (line45);
				g2D.draw (line46);
				g2D.draw (line47);
				g2D.draw (line48);
				g2D.draw (line49);
				g2D.draw (line50);
				g2D.draw (line51);
				g2D.draw (line52);
				g2D.draw (line53);
				g2D.draw (line54);
				g2D.draw (line55);
				g2D.draw (line56);
				g2D.draw (line57);
				g2D.draw (line58);
				g2D.draw (line59);
				g2D.draw (line60);

				g.setFont (new Font ("Dialog", Font.PLAIN, 10));
				g.drawString ("MUX", 135, 105);
				g.drawString ("MUX", 135, 185);
				g.drawString ("MUX", 135, 265);
				g.drawString ("MUX", 135, 345);

				g.drawString ("4", 98, 85);
				g.drawString ("4", 98, 165);
				g.drawString ("4", 98, 245);
				g.drawString ("4", 98, 325);
				g.drawString ("4", 33, 105);
				g.drawString ("4", 33, 185);
				g.drawString ("4", 33, 265);
				g.drawString ("4", 33, 345);
				g.drawString ("4", 273, 96);
				g.drawString ("4", 273, 176);
				g.drawString ("4", 273, 256);
				g.drawString ("4", 273, 336);

				g.drawString ("0", 305, 196);
				g.drawString ("0", 305, 276);
				g.drawString ("0", 305, 286);
				g.drawString ("0", 305, 356);
				g.drawString ("0", 305, 366);
				g.drawString ("0", 305, 376);

				g.drawString ("PP0", 345, 100);
				g.drawString ("PP1", 345, 182);
				g.drawString ("PP2", 345, 267);
				g.drawString ("PP3", 345, 352);

				g.drawString (conv (outer.pp0), 345, 115);
				g.drawString (conv (outer.pp1), 345, 197);
				g.drawString (conv (outer.pp2), 345, 282);
				// pp3 was widened by one 0 in carry for size 4, so its first character is skipped.
				g.drawString (conv (outer.pp3.substring (1)), 345, 367);

				g.setFont (new Font ("Dialog", Font.PLAIN, 12));
				g.drawString (conv (outer.num1) + "  (Multiplicand)", 55, 32);
				g.drawString (outer.num2.charAt (0) + "", 188, 410);
				g.drawString (outer.num2.charAt (1) + "", 208, 410);
				g.drawString (outer.num2.charAt (2) + "", 228, 410);
				g.drawString (outer.num2.charAt (3) + "", 248, 410);
				g.drawString ("(Multiplier)", 188, 425);
				g.setFont (new Font ("Dialog", Font.PLAIN, 10));

				// Size 4 has a single column. a counts num2 from its most significant character
				// while i counts rows up from the bottom, so a = 3, the least significant bit,
				// drives the top multiplexer, which feeds PP0.
				int a = 0;

				int i = 3;

				while (a < 4)
				{
					if (outer.num2.charAt (a) == '1')
					{
						g.setColor (Color.red);
						g.drawString ("S", 142, 123 + i * 80);
						g.drawString ("1", 122, 115 + i * 80);

						g.setColor (Color.black);
						g.drawString ("0", 123, 95 + i * 80);
					}
					else
					{
						g.setColor (Color.black);
						g.drawString ("S", 142, 123 + i * 80);
						g.drawString ("1", 122, 115 + i * 80);

						g.setColor (Color.red);
						g.drawString ("0", 123, 95 + i * 80);
					}
					a++;
					i--;
				}

				g.setColor (Color.black);
				g.drawString ("0", 72, 95);
				g.drawString ("0", 72, 175);
				g.drawString ("0", 72, 255);
				g.drawString ("0", 72, 335);

			}

		}
	}

	/**
	 * Detail window for the selected carry save adder: 575 × 500 for size 4, 650 × 550 for 6 and
	 * 725 × 550 for 8, placed 30 pixels right of the screen centre.
	 */
	public static class Sim4 extends Frame
	{
		final Sim outer;

		public Sim4 (Sim outer)
		{
			this.outer = outer;

			Dimension screen = Toolkit.getDefaultToolkit ().getScreenSize ();

			int x = 500;
			int y = 500;
			if (outer.size == 4)
			{
				x = 575;
				y = 500;
			}
			if (outer.size == 6)
			{
				x = 650;
				y = 550;
			}
			if (outer.size == 8)
			{
				x = 725;
				y = 550;
			}

			setTitle (outer.name);
			setResizable (false);
			setBounds ( (screen.width - x) / 2 + 30, (screen.height - y) / 2, x, y);
			addWindowListener (new WindowAdapter ()
			{
				public void windowClosing (WindowEvent e)
				{
					outer.cs = 0;
					dispose ();
				}
			}
			);
			add (new Spanel3 (outer), BorderLayout.CENTER);

		}
	}

	/** Shows the 1-bit full adders inside the selected carry save adder. */
	public static class Spanel3 extends JPanel
	{
		private final Sim outer;

		public Spanel3 (Sim outer)
		{
			this.outer = outer;
		}

		/**
		 * Same grouping as Spanel.conv, applied to the input and output strings of the selected
		 * adder.
		 */
		public String conv (String s)
		{
			String ans = "";
			if (outer.bin == true)
			{
				int first = 0;
				int rem = s.length () - 4 * (s.length () / 4) - 1;
				if (rem >= 0)
				{
					String help = s.substring (0, rem + 1);
					help = help.concat (" ");
					ans += help;
				}
				first = rem + 1;
				while (first < s.length () - 5)
				{
					String help = s.substring (first, first + 4);
					help = help.concat (" ");
					ans += help;
					first += 4;
				}
				ans = ans.concat (s.substring (first, first + 4));
				return ans;
			}
			else
			{
				int first = 0;
				int rem = s.length () - 8 * (s.length () / 8) - 1;
				String help;
				String separator = " ";
				if (rem >= 0)
				{
					if (s.length () < 8)
					{
						separator = "";
					}
					if (rem > 3)
					{
						help = ans + tohex (s.substring (0, rem - 3));
						help += tohex (s.substring (rem - 3, rem + 1));
						help += separator;
					}
					else
					{
						help = ans + tohex (s.substring (0, rem + 1));
						help += separator;
					}
					ans = help;
				}
				first = rem + 1;
				while (first < s.length () - 9)
				{
					help = tohex (s.substring (first, first + 4));
					help += tohex (s.substring (first + 4, first + 8));
					help = help.concat (" ");
					ans += help;
					first += 8;
				}
				if (s.length () >= 8)
				{
					help = tohex (s.substring (first, first + 4));
					help += tohex (s.substring (first + 4, first + 8));
					ans += help;
				}
			}
			return ans;
		}

		/**
		 * Same mapping as Spanel.tohex.
		 */
		public String tohex (String s)
		{
			if (s.equals ("0000"))
			{
				return "0";
			}
			if (s.equals ("0001"))
			{
				return "1";
			}
			if (s.equals ("0010"))
			{
				return "2";
			}
			if (s.equals ("0011"))
			{
				return "3";
			}
			if (s.equals ("0100"))
			{
				return "4";
			}
			if (s.equals ("0101"))
			{
				return "5";
			}
			if (s.equals ("0110"))
			{
				return "6";
			}
			if (s.equals ("0111"))
			{
				return "7";
			}
			if (s.equals ("1000"))
			{
				return "8";
			}
			if (s.equals ("1001"))
			{
				return "9";
			}
			if (s.equals ("1010"))
			{
				return "A";
			}
			if (s.equals ("1011"))
			{
				return "B";
			}
			if (s.equals ("1100"))
			{
				return "C";
			}
			if (s.equals ("1101"))
			{
				return "D";
			}
			if (s.equals ("1110"))
			{
				return "E";
			}
			if (s.equals ("1111"))
			{
				return "F";
			}
			if (s.equals ("1"))
			{
				return "1";
			}
			if (s.equals ("0"))
			{
				return "0";
			}
			if (s.equals ("11"))
			{
				return "3";
			}
			if (s.equals ("00"))
			{
				return "0";
			}
			if (s.equals ("10"))
			{
				return "2";
			}
			if (s.equals ("01"))
			{
				return "1";
			}
			if (s.equals ("000"))
			{
				return "0";
			}
			if (s.equals ("001"))
			{
				return "1";
			}
			if (s.equals ("010"))
			{
				return "2";
			}
			if (s.equals ("011"))
			{
				return "3";
			}
			if (s.equals ("100"))
			{
				return "4";
			}
			if (s.equals ("101"))
			{
				return "5";
			}
			if (s.equals ("110"))
			{
				return "6";
			}
			if (s.equals ("111"))
			{
				return "7";
			}
			return "X";
		}

		/**
		 * Works in two passes. First, cs picks the three inputs of the selected adder and its
		 * carry and sum outputs, prints the inputs at the top and stores names and strings in
		 * outer's word fields. Then one 1-bit full adder per bit position is drawn in rows, most
		 * significant first. It reads the strings carry left, so the main panel must already have
		 * painted.
		 */
		public void paintComponent (Graphics g)
		{
			super.paintComponent (g);
			setBackground (Color.white);
			Graphics2D g2D = (Graphics2D) g;

			// numberofrectangle is the bit index of the adder being drawn and counts down.
			// lastcolumn is the last column still to draw in the current row and drops by the row
			// width at each wrap.
			int lastcolumn = 0;
			int column = 0;
			int line = 0;
			int numberofrectangle = 0;

			// Adders 1, 3 and 11 are the first stage of their sizes. Their inputs are pp0, pp1 and
			// pp2, and their outputs are c1 and the already padded s1.
			if (outer.cs == 1)
			{
				g.setColor (Color.red);
				g.drawString ("PP0 = " + conv (outer.pp0), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("PP1 = " + conv (outer.pp1), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("PP2 = " + conv (outer.pp2), 10, 40);

				outer.word = "PP0";
				outer.word2 = "PP1";
				outer.word3 = "PP2";
				outer.word4 = outer.pp0;
				outer.word5 = outer.pp1;
				outer.word6 = outer.pp2;
				outer.word7 = outer.c1;
				outer.word8 = outer.s1;
			}

			// Second adder of size 4, with inputs c1, s1 and pp3. carry did not pad s2, so one
			// leading 0 is added here to match the other sum strings.
			if (outer.cs == 2)
			{
				g.setColor (Color.red);
				g.drawString ("C = " + conv (outer.c1), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("S = " + conv (outer.s1), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("PP3 = " + conv (outer.pp3), 10, 40);

				outer.word = "C";
				outer.word2 = "S";
				outer.word3 = "PP3";
				outer.word4 = outer.c1;
				outer.word5 = outer.s1;
				outer.word6 = outer.pp3;
				outer.word7 = outer.c2;
				outer.word8 = "0" + outer.s2;
			}

			if (outer.cs == 3)
			{
				g.setColor (Color.red);
				g.drawString ("PP0 = " + conv (outer.pp0), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("PP1 = " + conv (outer.pp1), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("PP2 = " + conv (outer.pp2), 10, 40);

				outer.word = "PP0";
				outer.word2 = "PP1";
				outer.word3 = "PP2";
				outer.word4 = outer.pp0;
				outer.word5 = outer.pp1;
				outer.word6 = outer.pp2;
				outer.word7 = outer.c1;
				outer.word8 = outer.s1;
			}

			// Third stage of size 6, with inputs c1, s1 and c2 and outputs c3 and s3.
			if (outer.cs == 4)
			{
				g.setColor (Color.red);
				g.drawString ("C1 = " + conv (outer.c1), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("S = " + conv (outer.s1), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("C2 = " + conv (outer.c2), 10, 40);

				outer.word = "C1";
				outer.word2 = "S";
				outer.word3 = "C2";
				outer.word4 = outer.c1;
				outer.word5 = outer.s1;
				outer.word6 = outer.c2;
				outer.word7 = outer.c3;
				outer.word8 = outer.s3;
			}

			// Last carry save stage of size 6. s4 was not padded in carry, so one leading 0 is
			// added here.
			if (outer.cs == 5)
			{
				g.setColor (Color.red);
				g.drawString ("C = " + conv (outer.c3), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("S1 = " + conv (outer.s3), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("S2 = " + conv (outer.s2), 10, 40);

				outer.word = "C";
				outer.word2 = "S1";
				outer.word3 = "S2";
				outer.word4 = outer.c3;
				outer.word5 = outer.s3;
				outer.word6 = outer.s2;
				outer.word7 = outer.c4;
				outer.word8 = "0" + outer.s4;
			}

			// Top right adder of size 6. s2 got two leading zeros in carry, and dropping one
			// leaves the single pad the drawing loop expects.
			if (outer.cs == 6)
			{
				g.setColor (Color.red);
				g.drawString ("PP3 = " + conv (outer.pp3), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("PP4 = " + conv (outer.pp4), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("PP5 = " + conv (outer.pp5), 10, 40);

				outer.word = "PP3";
				outer.word2 = "PP4";
				outer.word3 = "PP5";
				outer.word4 = outer.pp3;
				outer.word5 = outer.pp4;
				outer.word6 = outer.pp5;
				outer.word7 = outer.c2;
				outer.word8 = outer.s2.substring (1);
			}

			// Top left adder of size 8, with inputs pp4 to pp6 and outputs c2 and s2.
			if (outer.cs == 7)
			{
				g.setColor (Color.red);
				g.drawString ("PP4 = " + conv (outer.pp4), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("PP5 = " + conv (outer.pp5), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("PP6 = " + conv (outer.pp6), 10, 40);

				outer.word = "PP4";
				outer.word2 = "PP5";
				outer.word3 = "PP6";
				outer.word4 = outer.pp4;
				outer.word5 = outer.pp5;
				outer.word6 = outer.pp6;
				outer.word7 = outer.c2;
				outer.word8 = outer.s2;
			}

			// Second left adder of size 8, with inputs c2, s2 and pp7.
			if (outer.cs == 8)
			{
				g.setColor (Color.red);
				g.drawString ("C = " + conv (outer.c2), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("S = " + conv (outer.s2), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("PP7 = " + conv (outer.pp7), 10, 40);

				outer.word = "C";
				outer.word2 = "S";
				outer.word3 = "PP7";
				outer.word4 = outer.c2;
				outer.word5 = outer.s2;
				outer.word6 = outer.pp7;
				outer.word7 = outer.c4;
				outer.word8 = outer.s4;
			}

			// Third left adder of size 8, with inputs c4, s4 and c3.
			if (outer.cs == 9)
			{
				g.setColor (Color.red);
				g.drawString ("C1 = " + conv (outer.c4), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("S = " + conv (outer.s4), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("C2 = " + conv (outer.c3), 10, 40);

				outer.word = "C1";
				outer.word2 = "S";
				outer.word3 = "C2";
				outer.word4 = outer.c4;
				outer.word5 = outer.s4;
				outer.word6 = outer.c3;
				outer.word7 = outer.c5;
				outer.word8 = outer.s5;
			}

			// Bottom left adder of size 8, with inputs c5, s5 and s3 and outputs c6 and s6.
			if (outer.cs == 10)
			{
				g.setColor (Color.red);
				g.drawString ("C = " + conv (outer.c5), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("S1 = " + conv (outer.s5), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("S2 = " + conv (outer.s3), 10, 40);

				outer.word = "C";
				outer.word2 = "S1";
				outer.word3 = "S2";
				outer.word4 = outer.c5;
				outer.word5 = outer.s5;
				outer.word6 = outer.s3;
				outer.word7 = outer.c6;
				outer.word8 = outer.s6;
			}

			if (outer.cs == 11)
			{
				g.setColor (Color.red);
				g.drawString ("PP0 = " + conv (outer.pp0), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("PP1 = " + conv (outer.pp1), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("PP2 = " + conv (outer.pp2), 10, 40);

				outer.word = "PP0";
				outer.word2 = "PP1";
				outer.word3 = "PP2";
				outer.word4 = outer.pp0;
				outer.word5 = outer.pp1;
				outer.word6 = outer.pp2;
				outer.word7 = outer.c1;
				outer.word8 = outer.s1;
			}

			// Second right adder of size 8. s3 has two leading zeros from carry, and one is
			// dropped.
			if (outer.cs == 12)
			{
				g.setColor (Color.red);
				g.drawString ("C = " + conv (outer.c1), 10, 10);
				g.setColor (Color.blue);
				g.drawString ("S = " + conv (outer.s1), 10, 25);
				g.setColor (Color.magenta);
				g.drawString ("PP3 = " + conv (outer.pp3), 10, 40);

				outer.word = "C";
				outer.word2 = "S";
				outer.word3 = "PP3";
				outer.word4 = outer.c1;
				outer.word5 = outer.s1;
				outer.word6 = outer.pp3;
				outer.word7 = outer.c3;
				outer.word8 = outer.s3.substring (1);
			}

			g.setColor (Color.black);

			// Rows of four adders. For cs 1 the seven adders are bits 6 to 3 on the first row and
			// 2 to 0 on the second. After column 3 the column wraps to 0 and lastcolumn drops from
			// 6 to 2, so the loop ends at column 3. cs 2 draws eight adders, four per row.
			if (outer.size == 4)
			{

				if (outer.cs == 1)
				{
					numberofrectangle = 6;
					lastcolumn = 6;
				}

				if (outer.cs == 2)
				{
					numberofrectangle = 7;
					lastcolumn = 7;
				}

				while (column <= lastcolumn)
				{

					Rectangle2D.Double rectangle = new Rectangle2D.Double (40 + 120 * column, 100 + 150 * line, 50, 50);
					Line2D.Double line1 = new Line2D.Double (50 + 120 * column, 90 + 150 * line, 50 + 120 * column, 100 + 150 * line);
					Line2D.Double line2 = new Line2D.Double (80 + 120 * column, 90 + 150 * line, 80 + 120 * column, 100 + 150 * line);
					Line2D.Double line3 = new Line2D.Double (50 + 120 * column, 160 + 150 * line, 50 + 120 * column, 150 + 150 * line);
					Line2D.Double line4 = new Line2D.Double (80 + 120 * column, 160 + 150 * line, 80 + 120 * column, 150 + 150 * line);
					Line2D.Double line5 = new Line2D.Double (90 + 120 * column, 125 + 150 * line, 100 + 120 * column, 125 + 150 * line);

					g.setFont (new Font ("Dialog", Font.PLAIN, 10));
					g.drawString ("1-bit", 55 + 120 * column, 120 + 150 * line);
					g.drawString ("Full", 57 + 120 * column, 130 + 150 * line);
					g.drawString ("Adder", 51 + 120 * column, 140 + 150 * line);

					g.setColor (Color.red);
					g.drawString (outer.word + "[" + numberofrectangle + "]", 32 + 120 * column, 70 + 150 * line);
					// column + 4 * line is the character position in the input strings, with 0 the
					// most significant, so it matches numberofrectangle counting down from the top
					// bit.
					g.drawString (outer.word4.charAt (column + 4 * line) + "", 48 + 120 * column, 85 + 150 * line);
					g.setColor (Color.blue);
					g.drawString (outer.word2 + "[" + numberofrectangle + "]", 79 + 120 * column, 70 + 150 * line);
					g.drawString (outer.word5.charAt (column + 4 * line) + "", 79 + 120 * column, 85 + 150 * line);
					g.setColor (Color.magenta);
					g.drawString (outer.word3 + "[" + numberofrectangle + "]", 105 + 120 * column, 120 + 150 * line);
					g.drawString (outer.word6.charAt (column + 4 * line) + "", 105 + 120 * column, 135 + 150 * line);

					g.setColor (Color.black);
					// The carry out of an adder sits at the same position in the carry string,
					// whose extra trailing 0 lies past the last adder. The sum string has one
					// leading pad, so its bit is one position further right.
					g.drawString ("C[" + (numberofrectangle + 1) + "]: " + outer.word7.charAt (column + 4 * line), 34 + 120 * column, 175 + 150 * line);
					g.drawString ("S[" + numberofrectangle + "]: " + outer.word8.charAt (column + 4 * line + 1), 75 + 120 * column, 175 + 150 * line);

					numberofrectangle--;

					g2D.draw (rectangle);
					g2D.draw (line1);
					g2D.draw (line2);
					g2D.draw (line3);
					g2D.draw (line4);
					g2D.draw (line5);
					column++;
					if (column % 4 == 0)
					{
						column = 0;
						lastcolumn -= 4;
						line++;
					}
				}
				// Below the grid, the full carry and sum outputs of the selected adder are printed
				// in the current format.
				g.setFont (new Font ("Dialog", Font.PLAIN, 12));
				g.drawString ("C = " + conv (outer.word7), 10, 350);
				g.drawString ("S = " + conv (outer.word8), 10, 365);
			}

			// Rows of five adders. cs 3 and 6 draw 11 adders, cs 4 draws 12 and cs 5 draws 13. For
			// 11 the rows hold 5, 5 and 1 as lastcolumn goes 10, 5, 0.
			if (outer.size == 6)
			{
				if (outer.cs == 3)
				{
					numberofrectangle = 10;
					lastcolumn = 10;
				}
				if (outer.cs == 4)
				{
					numberofrectangle = 11;
					lastcolumn = 11;
				}
				if (outer.cs == 5)
				{
					numberofrectangle = 12;
					lastcolumn = 12;
				}
				if (outer.cs == 6)
				{
					numberofrectangle = 10;
					lastcolumn = 10;
				}
				while (column <= lastcolumn)
				{

					Rectangle2D.Double rectangle = new Rectangle2D.Double (40 + 110 * column, 100 + 130 * line, 50, 50);
					Line2D.Double line1 = new Line2D.Double (50 + 110 * column, 90 + 130 * line, 50 + 110 * column, 100 + 130 * line);
					Line2D.Double line2 = new Line2D.Double (80 + 110 * column, 90 + 130 * line, 80 + 110 * column, 100 + 130 * line);
					Line2D.Double line3 = new Line2D.Double (50 + 110 * column, 160 + 130 * line, 50 + 110 * column, 150 + 130 * line);
					Line2D.Double line4 = new Line2D.Double (80 + 110 * column, 160 + 130 * line, 80 + 110 * column, 150 + 130 * line);
					Line2D.Double line5 = new Line2D.Double (90 + 110 * column, 125 + 130 * line, 100 + 110 * column, 125 + 130 * line);

					g.setFont (new Font ("Dialog", Font.PLAIN, 10));
					g.drawString ("1-bit", 55 + 110 * column, 120 + 130 * line);
					g.drawString ("Full", 57 + 110 * column, 130 + 130 * line);
					g.drawString ("Adder", 51 + 110 * column, 140 + 130 * line);

					g.setColor (Color.red);
					g.drawString (outer.word + "[" + numberofrectangle + "]", 32 + 110 * column, 70 + 130 * line);
					// The position in the strings is column + 5 * line, matching the five-wide
					// rows.
					g.drawString (outer.word4.charAt (column + 5 * line) + "", 48 + 110 * column, 85 + 130 * line);
					g.setColor (Color.blue);
					g.drawString (outer.word2 + "[" + numberofrectangle + "]", 79 + 110 * column, 70 + 130 * line);
					g.drawString (outer.word5.charAt (column + 5 * line) + "", 79 + 110 * column, 85 + 130 * line);
					g.setColor (Color.magenta);
					g.drawString (outer.word3 + "[" + numberofrectangle + "]", 105 + 110 * column, 120 + 130 * line);
					g.drawString (outer.word6.charAt (column + 5 * line) + "", 105 + 110 * column, 135 + 130 * line);

					g.setColor (Color.black);
					g.drawString ("C[" + (numberofrectangle + 1) + "]: " + outer.word7.charAt (column + 5 * line), 32 + 110 * column, 175 + 130 * line);
					g.drawString ("S[" + numberofrectangle + "]: " + outer.word8.charAt (column + 5 * line + 1), 75 + 110 * column, 175 + 130 * line);

					numberofrectangle--;

					g2D.draw (rectangle);
					g2D.draw (line1);
					g2D.draw (line2);
					g2D.draw (line3);
					g2D.draw (line4);
					g2D.draw (line5);
					column++;
					if (column % 5 == 0)
					{
						column = 0;
						lastcolumn -= 5;
						line++;
					}
				}
				g.setFont (new Font ("Dialog", Font.PLAIN, 12));
				g.drawString ("C = " + conv (outer.word7), 10, 475);
				g.drawString ("S = " + conv (outer.word8), 10, 490);
			}

			// Rows of six adders. For 15 adders the rows hold 6, 6 and 3 as lastcolumn goes 14, 8,
			// 2. cs 10 draws the most, 18.
			if (outer.size == 8)
			{
				if (outer.cs == 7)
				{
					numberofrectangle = 14;
					lastcolumn = 14;
				}
				if (outer.cs == 8)
				{
					numberofrectangle = 15;
					lastcolumn = 15;
				}
				if (outer.cs == 9)
				{
					numberofrectangle = 16;
					lastcolumn = 16;
				}
				if (outer.cs == 10)
				{
					numberofrectangle = 17;
					lastcolumn = 17;
				}
				if (outer.cs == 11)
				{
					numberofrectangle = 14;
					lastcolumn = 14;
				}
				if (outer.cs == 12)
				{
					numberofrectangle = 15;
					lastcolumn = 15;
				}
				while (column <= lastcolumn)
				{

					Rectangle2D.Double rectangle = new Rectangle2D.Double (40 + 110 * column, 100 + 130 * line, 50, 50);
					Line2D.Double line1 = new Line2D.Double (50 + 110 * column, 90 + 130 * line, 50 + 110 * column, 100 + 130 * line);
					Line2D.Double line2 = new Line2D.Double (80 + 110 * column, 90 + 130 * line, 80 + 110 * column, 100 + 130 * line);
					Line2D.Double line3 = new Line2D.Double (50 + 110 * column, 160 + 130 * line, 50 + 110 * column, 150 + 130 * line);
					Line2D.Double line4 = new Line2D.Double (80 + 110 * column, 160 + 130 * line, 80 + 110 * column, 150 + 130 * line);
					Line2D.Double line5 = new Line2D.Double (90 + 110 * column, 125 + 130 * line, 100 + 110 * column, 125 + 130 * line);

					g.setFont (new Font ("Dialog", Font.PLAIN, 10));
					g.drawString ("1-bit", 55 + 110 * column, 120 + 130 * line);
					g.drawString ("Full", 57 + 110 * column, 130 + 130 * line);
					g.drawString ("Adder", 51 + 110 * column, 140 + 130 * line);


					g.setColor (Color.red);
					g.drawString (outer.word + "[" + numberofrectangle + "]", 32 + 110 * column, 70 + 130 * line);
					g.drawString (outer.word4.charAt (column + 6 * line) + "", 48 + 110 * column, 85 + 130 * line);
					g.setColor (Color.blue);
					g.drawString (outer.word2 + "[" + numberofrectangle + "]", 79 + 110 * column, 70 + 130 * line);
					g.drawString (outer.word5.charAt (column + 6 * line) + "", 79 + 110 * column, 85 + 130 * line);
					g.setColor (Color.magenta);
					g.drawString (outer.word3 + "[" + numberofrectangle + "]", 105 + 110 * column, 120 + 130 * line);
					g.drawString (outer.word6.charAt (column + 6 * line) + "", 105 + 110 * column, 135 + 130 * line);

					g.setColor (Color.black);
					g.drawString ("C[" + (numberofrectangle + 1) + "]: " + outer.word7.charAt (column + 6 * line), 32 + 110 * column, 175 + 130 * line);
					g.drawString ("S[" + numberofrectangle + "]: " + outer.word8.charAt (column + 6 * line + 1), 75 + 110 * column, 175 + 130 * line);

					numberofrectangle--;

					g2D.draw (rectangle);
					g2D.draw (line1);
					g2D.draw (line2);
					g2D.draw (line3);
					g2D.draw (line4);
					g2D.draw (line5);
					column++;
					if (column % 6 == 0)
					{
						column = 0;
						lastcolumn -= 6;
						line++;
					}
				}
				g.setFont (new Font ("Dialog", Font.PLAIN, 12));
				g.drawString ("C = " + conv (outer.word7), 10, 475);
				g.drawString ("S = " + conv (outer.word8), 10, 490);
			}

		}
	}

	/**
	 * About window with a heading, an HTML text pane in a scroll pane and an Ok button. Ok and the
	 * close control each dispose only this window.
	 */
	static class AboutDialogue extends JFrame implements HyperlinkListener
	{

		private final Sim outer;

		/**
		 * setSize runs after initComponents, whose pack call would otherwise decide the size. The
		 * window is then centred from the resulting 500 × 350 size.
		 */
		public AboutDialogue (Sim outer)
		{
			this.outer = outer;
			initComponents ();
			this.setSize (new Dimension (500, 350));
			this.setBackground (Color.white);
			Dimension dim = Toolkit.getDefaultToolkit ().getScreenSize ();
			Dimension frameDim = this.getSize ();
			this.setLocation (new Point ( (dim.width - frameDim.width) / 2,
										 (dim.height - frameDim.height) / 2));
		}

		/**
		 * An activated link opens in a new browser window through the applet context. Any
		 * exception while doing so is ignored, so such a link then does nothing.
		 */
		public void hyperlinkUpdate (HyperlinkEvent e)
		{
			if (e.getEventType () == HyperlinkEvent.EventType.ACTIVATED)
			{
				try
				{
					outer.getAppletContext ().showDocument (e.getURL (), "_blank");
				}
				catch (Exception ee)
				{}
			}
		}

		/**
		 * Builds the heading at the top, the Ok button at the bottom and the text pane in the
		 * centre, then packs the window.
		 */
		private void initComponents ()
		{
			AboutLabel = new javax.swing.JLabel ();
			LowerPanel = new javax.swing.JPanel ();
			OkButton = new javax.swing.JButton ();
			CentralPane = new javax.swing.JScrollPane ();
			MainText = new javax.swing.JEditorPane ();

			setTitle ("About The Wallace Tree Simulator");
			setBackground (new java.awt.Color (255, 255, 255));
			addWindowListener (new java.awt.event.WindowAdapter ()
			{
				public void windowClosing (java.awt.event.WindowEvent evt)
				{
					exitForm (evt);
				}
			}
			);

			AboutLabel.setHorizontalAlignment (javax.swing.SwingConstants.CENTER);
			AboutLabel.setText ("About The Wallace Tree Simulator");
			AboutLabel.setMaximumSize (new java.awt.Dimension (41, 55));
			AboutLabel.setMinimumSize (new java.awt.Dimension (41, 55));
			AboutLabel.setPreferredSize (new java.awt.Dimension (41, 35));
			AboutLabel.setOpaque (false);
			AboutLabel.setBackground (java.awt.Color.white);
			getContentPane ().add (AboutLabel, java.awt.BorderLayout.NORTH);

			LowerPanel.setPreferredSize (new java.awt.Dimension (10, 45));
			LowerPanel.setOpaque (false);
			LowerPanel.setBackground (java.awt.Color.white);
			OkButton.setText ("Ok");
			OkButton.setPreferredSize (new java.awt.Dimension (100, 26));
			OkButton.addActionListener (new java.awt.event.ActionListener ()
			{
				public void actionPerformed (java.awt.event.ActionEvent evt)
				{
					OkButtonActionPerformed (evt);
				}
			}
			);

			LowerPanel.add (OkButton);

			getContentPane ().add (LowerPanel, java.awt.BorderLayout.SOUTH);

			CentralPane.setPreferredSize (new java.awt.Dimension (177, 150));
			// The viewport and text pane are made non-opaque so that neither paints its own
			// background.
			CentralPane.getViewport ().setOpaque (false);
			String s = "<html>\n<body><b>The Wallace Tree Simulator</b><br><br>Copyright 2002-2003, Example Institute of Technology, Exampleton, USA<br><br>\n";
			s += "This program and its source code are made freely available under<br> the terms of the GNU General Public License.  Terms<br> of this license can be found at <a href='http://www.gnu.org'>www.gnu.org</a>.<br><br>\n";
			s += "The latest version of this program and its source code, as well as<br> other simulators developed for use with the textbook <i>Computer Systems<br> Organization and Architecture</i>, can be found at <a href='http://www.simulators.example'>www.simulators.example</a>.<br><br>\n";
			s += "Development of this program was funded in part by the National<br> Science Foundation through the <a href='http://www.gatewaycoalition.org'>Gateway Engineering Education Coalition</a>.<br><br>\n";
			s += "Developers: Alex Sample, Jordan Example, and Casey Placeholder.\n</body></html>";
			// The pane is read-only, and a JEditorPane fires hyperlink events only when it is not
			// editable.
			MainText.setEditable (false);
			MainText.setContentType ("text/html");
			MainText.setText (s);
			// Moving the caret to 0 keeps the scroll pane at the top of the text.
			MainText.setCaretPosition (0);
			MainText.setOpaque (false);
			MainText.setBackground (java.awt.Color.white);
			MainText.addHyperlinkListener (this);
			CentralPane.setViewportView (MainText);

			getContentPane ().add (CentralPane, java.awt.BorderLayout.CENTER);
			pack ();
		}

		/**
		 * Ok closes this window only. The applet and the other frames stay open.
		 */
		final void OkButtonActionPerformed (java.awt.event.ActionEvent evt){
			this.dispose ();
		}

		final void exitForm (java.awt.event.WindowEvent evt){
			// Closing this window with the frame control closes only this window, as Ok does.
			dispose ();
		}

		private javax.swing.JPanel LowerPanel;
		private javax.swing.JEditorPane MainText;
		private javax.swing.JLabel AboutLabel;
		private javax.swing.JButton OkButton;
		private javax.swing.JScrollPane CentralPane;

	}
}
