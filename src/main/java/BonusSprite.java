import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Contains the location of a bonus item.
 * <br><br>
 * This is a composite data structure used to organize group of information about a bonus.
 * This application contains a list of all of the bonus sprites that are in the playing area. The items
 * in this list are of this class type. Special get methods are not necessary because the data structure
 * contains public members.
 * <br><br>
 */

public final class BonusSprite {

	public Sprite sprite;


	/**
	 * Class constructor that will create a bonus object by initializing data members.
	 * <br><br>
	 * @param image the image to be used for the bonus.
	 * @param x the x pixel coordinate on the game display where the bonus should appear.
	 * @param y the y pixel coordinate on the game display where the bonus should appear.
	 */

	public BonusSprite(Image image, int x, int y) {
		sprite = new Sprite(image);
		sprite.setPosition(x, y);
	}


	/**
	 * Moves the bonus by the specified number of pixels.
	 * <br><br>This will be called when the level scrolls.
	 * <br><br>
	 * @param dx the change in x position.
	 * @param dy the change in y position.
	 */

	public final void moveBy(int dx, int dy) {
		sprite.move(dx,  dy);
	}


	/**
	 * Determine the y position of the bonus on the display.
	 * <br><br>This is used to determine removal points for the bonus.
	 * <br><br>
	 * @return the y position in pixels.
	 */

	public final int getY() {
		return (sprite.getY());
	}
}
