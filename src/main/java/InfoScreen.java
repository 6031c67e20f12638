import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Displays information text to the user.
 * <br><br>
 */

public final class InfoScreen extends GameCanvasBase {

	/**
	 * Class constructor.
	 * @param display the object that manages the display for the application.
	 * @param previous the last screen that was displayed before this one.
	 */

	public InfoScreen(Display display, Displayable previous) {
		super(display, previous);
	}


	/**
	 * Displays the information text when this object is being painted.
	 * <br><br>
	 * @param g the Graphics object to be used for rendering the screen.
	 */

	public final void paint(Graphics g) {
		// Add the title.
		int offset = drawTitle(g);

		// Place the back icon
		drawBackIcon(g);

		// Display the information text.
		offset = drawText(g, GameConfig.helpTitle.toLowerCase(), 11, offset);

		offset = offset + 4;

		offset = drawText(g, GameConfig.helpLine1.toLowerCase(), 13, offset);
		offset = drawText(g, GameConfig.emptyLine4.toLowerCase(), 13, offset);
		offset = drawText(g, GameConfig.helpLine2.toLowerCase(), 13, offset);
		offset = drawText(g, GameConfig.emptyLine5.toLowerCase(), 13, offset);
		drawText(g, GameConfig.helpLine3.toLowerCase(), 13, offset);
	}

}
