import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base class for classes that display content directly to the user.
 * <br><br>
 * Drawing capabilities are contained in this base class since all of the actual game display
 * information is derived from this one.
 * <br><br>
 */

public abstract class GameCanvasBase extends Canvas {

	/**
	 * Shared by every canvas and loaded by the first constructor that finds the font or title
	 * image missing.
	 */
	public static Image fontImage;
	public static Image titleImage;
    public static Image backIcon;
    public Display display;
    public Displayable previous;


    /**
     * Class constructor.
     * <br><br>
     * @param display the object that manages the display for the application.
     * @param previous the last screen that was displayed before this one.
     */

    public GameCanvasBase(Display display, Displayable previous) {
        // Load fonts and images if they not already loaded.
        if (fontImage == null || titleImage == null) {
            // One try covers all three loads, so a failed font load leaves the title and back icon
            // unloaded too. The back icon is not in the null test, so it is only reloaded when
            // another image is missing.
            try {
                fontImage = Image.createImage(GameConfig.fontImagePath);
                titleImage = Image.createImage(GameConfig.titleImagePath);
                backIcon = Image.createImage("/backIcon.png");
            } catch (Exception ex) {
                System.out.println("Failed to load " + GameConfig.fontImagePath + " or " + GameConfig.titleImagePath);
            }
        }

        this.display = display;
        this.previous = previous;

        // Set the game canvas that derived classes use to full screen mode.
        this.setFullScreenMode(true);
    }


	/**
	 * Draw a string of text to the display using the specified font.
	 * <br><br>Breaks up the text across multiple lines so it fits within the specified length.
	 * This will return the y-coordinate for the next line.
	 * <br><br>
	 * @param g the graphics object used to render the text.
	 * @param text the String object containing the text to be displayed.
	 * @param x the x position at which rendering is to occur.
	 * @param y the y position at which rendering is to occur.
	 * @return the screen y-position for subsequent text.
	 */

	public static int drawText(Graphics g, String text, int x, int y) {
		// Break up the text over multiple lines if necessary.
		int newline = 0;
		// Pen position past the current character, measured from x. Glyphs are drawn at its left
		// edge, x + length - width.
		int length = 0;
		for (int i =0; i < text.length(); i++) {
			// Wrapping uses charWidths[0] as the width of any character. On a wrap, i-- retries
			// the same character on the new line.
			if ((length + GameConfig.charWidths[0]) > (GameConfig.screenWidth - x)) {
				newline++;
				length = 0;
				i--;
			} else {
				int charIndex;
				// Move the character position to the lower case that maps to the position in the image.
				if (text.charAt(i) >= 'a' && text.charAt(i) <= 'z') {
					// Glyph order in the font image: a-z at 0-25, digits at 26-35, '.' at 36 and
					// ':' at 37. Upper case and other characters are never drawn and only advance
					// by charWidths[0].
					charIndex = text.charAt(i) - 'a';
					length += GameConfig.charWidths[charIndex];
				} else if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
					charIndex = 26 + text.charAt(i) - '0';
					length += GameConfig.charWidths[charIndex];
				} else {
					if (text.charAt(i) == '.') {
						charIndex = 36;
						length += GameConfig.charWidths[36];
					} else {
						if (text.charAt(i) == ':') {
							charIndex = 37;
							length += GameConfig.charWidths[37];
						} else {
							if (text.charAt(i) == ' ') {
								// First determine if there will be a line break before this if necessary.
								int index = text.indexOf(' ', i + 1);
								String comparisonStr;
								if (index != -1) {
									// The next word with its leading space, e.g. " there" (6
									// characters) from "hi there". If it won't fit, the line
									// breaks and the space takes no width.
									comparisonStr = text.substring(i, text.indexOf(' ', i + 1));
								} else {
									comparisonStr = text.substring(i);
								}
								if ((comparisonStr.length() * GameConfig.charWidths[0]) > (GameConfig.screenWidth - x - length)) {
									newline++;
									length = 0;
								} else {
									length += GameConfig.charWidths[0];
								}
								continue;
							} else {
								length += GameConfig.charWidths[0];
								continue;
							}
						}
					}
				}
				
				// Draw the character at the current position and increase the position by the character width.
				g.drawRegion(fontImage, GameConfig.charOffsets[charIndex], 0, GameConfig.charWidths[charIndex],
						GameConfig.lineHeight, 0,
						x + length - GameConfig.charWidths[charIndex], y + (GameConfig.lineHeight + 2) * newline, 0);
			}
		}
		// Each line is lineHeight + 2 tall. With y 10, lineHeight 10 and two wraps this returns
		// 46. An empty string still returns y + lineHeight + 2.
		return (y + (GameConfig.lineHeight + 2) * (newline + 1));
	}


	/**
	 * Draw the title of the application.
	 * <br><br>
	 * @param g the Graphics object used to render the title.
	 * @return the y-coordinate of the screen for the next rendering.
	 */

	public final int drawTitle(Graphics g) {
		int offset = 1;

		// Set the background to be black and then fill the screen area with the fade color.
		g.setColor(0, 0, 0);
		// The whole canvas is cleared to black. Only the configured screen area gets the fade
		// color.
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(GameConfig.fadeColor);
		g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

		// Draw the title image starting in row 1.
		try {
			g.drawImage(titleImage, GameConfig.screenWidth / 2, offset, Graphics.HCENTER | Graphics.TOP);
			// If the image is missing, the exception is caught and offset stays 1, so content
			// below starts at y 13.
			offset = offset + titleImage.getHeight();
		} catch (Exception ex) {
			System.out.println("The game title was not loaded correctly.");
		}

		// Leave space below the title.
		offset = offset + 12;
		return offset;
	}


    /**
     * Draws the back icon in the lower right hand corner of the screen.
     * <br><br>
     * @param g the graphics object to be used for rendering the level.
     */

    public static void drawBackIcon(Graphics g) {
        g.drawImage(backIcon, GameConfig.screenWidth - 5, GameConfig.screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
    }


    /**
     * Handles all key press events associated with derived classes screens.
     * <br><br>Any press of a selection key will move back to the previous display.
     * <br><br>
     * @param keyCode an integer value representing a specific key.
     */

    public void keyPressed(int keyCode) {
        // Other keys are ignored. A subclass that overrides this keeps the back navigation only if
        // it calls this method.
        if (keyCode == GameConfig.fireCode
                || keyCode == GameConfig.key5Code
                || keyCode == GameConfig.softKeyLeftCode
                || keyCode == GameConfig.softKeyRightCode) {
            // Any of these keys moves back to the previous screen.
            display.setCurrent(previous);
        }
    }
}
