import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Maintains the layout of a level.
 * <br><br>
 * This class creates and maintains the layer that represents the current level.
 * <br><br>
 */

public final class Level {

	public TiledLayer layer;
	public int levelNumber;
	public boolean goalFound;
	public boolean spritesChanged;
	public Vector sprites;
	public int bonusCount;

	private Image levelImage;
	private Vector bonusImages;
	/**
	 * Indexed [row][column]. Values from firstBonusTile up, except the checkpoint, become sprites
	 * rather than layer cells.
	 */
	private short[][] tiles;
	private int screenHeight;
	private int goalRow;
	private int topRow;
	/**
	 * Y position of the layer. It is negative while rows above remain.
	 */
	private int scrollOffset;


	/**
	 * Class constructor.
	 * <br><br>This will be called to create the level and it will be passed the
	 * screen height so it can place the level correctly on the screen.
	 * <br><br>
	 * @param screenHeight the screen height used to place the level.
	 */

	public Level(int screenHeight) {
		this.screenHeight = screenHeight;
		this.levelNumber = 1;

		// Try to load the level background image and set up the level layout.
		loadLevel(levelNumber);
	}


	/**
	 * Loads a level image and map layout.
	 * <br><br>This is called by the class constructor.
	 * <br><br>
	 * @param levelNumber the level to load.
	 */

	public final void loadLevel(int levelNumber) {
		// Determine the file name and layout data based on the passed level number.
		levelImage = null;
		try {
			// Only 1 to 4 are handled. Any other value leaves levelImage null and tiles unchanged.
			switch (levelNumber) {
			case 1:
				levelImage = Image.createImage(GameConfig.riverImagePath);
				tiles = BlockTable.primaryTable;
				this.levelNumber = 1;
				break;
			case 2:
				levelImage = Image.createImage(GameConfig.riverImagePath);
				tiles = BlockTable.secondaryTable;
				this.levelNumber = 2;
				break;
			case 3:
				levelImage = Image.createImage(GameConfig.riverImagePath);
				tiles = TileTable.primaryTable;
				this.levelNumber = 3;
				break;
			case 4:
				levelImage = Image.createImage(GameConfig.riverImagePath);
				tiles = TileTable.secondaryTable;
				this.levelNumber = 4;
				break;
			default:
				break;
			}
		} catch (Exception ex) {
			System.out.println("Level image data could not be created.");
		}

		// Create an empty vector and record the bonus images in this level.
		sprites = new Vector();
		bonusImages = new Vector();

		// Work out how many tiles the level image holds.
		int imagesPerRow = levelImage.getWidth() / GameConfig.tileWidth;
		int rowCount = levelImage.getHeight() / GameConfig.tileHeight;
		// For example, a 128 by 64 image of 16 px tiles holds 32 tiles. With firstBonusTile 20
		// that loads bonus1 to bonus12.
		int totalImages = imagesPerRow * rowCount;

		// Only tile indexes from firstBonusTile on have a bonus image.
		totalImages = totalImages - GameConfig.firstBonusTile;

		// all bonus files begin with the file name "bonus"
		// the remaining portion of the file name, including the extension,
		// is different for each one.

		for (int i = 0; i < totalImages; i++) {
			// Tile value firstBonusTile + k uses element k, loaded from bonus(k+1).png.
			String filename = "/bonus" + (1+i) + ".png";
			// Create the image and add it to the vector.
			try {
				// A file that fails to load is skipped, so later images shift to lower indexes.
				bonusImages.addElement(Image.createImage(filename));
			} catch (Exception ex) {
				System.out.println("Cannot load bonus image");
			}
		}

		// Create the tiled layer using the view dimension, the number of spaces and the sprite size.
		goalRow = GameConfig.mapRows - 1;
		layer = new TiledLayer(GameConfig.mapColumns, GameConfig.mapRows, levelImage,
				GameConfig.tileWidth, GameConfig.tileHeight);
		goalFound = false;

		countBonuses();
		resetView();
	}


	/**
	 * Scrolls the layer so long as the end of the level has not been reached.
	 * <br><br>
	 * This returns true if the layer has been changed, and false otherwise.
	 * <br><br>
	 * This checks to see if the goal has come into view and marks it as found.
	 * It also places bonuses if they become visible.
	 * <br><br>
	 * @return boolean true if the level layer has been moved and false otherwise.
	 */

	public final boolean scroll() {

		spritesChanged = false;

		// Check to see if we can scroll the level. This is done by checking to see if the
		// scroll offset is less than zero or, in other words, if the bottom of the layer is
		// above the bottom of the view.
		if ((scrollOffset + GameConfig.scrollSpeed) < 0) {
			// Reached only when the result stays below zero, so scrolling never makes the offset
			// zero or positive.
			scrollOffset = scrollOffset + GameConfig.scrollSpeed;
			layer.setPosition(0, scrollOffset);

			// Draw the row of tiles that is off the top.
			if (-scrollOffset < (topRow * GameConfig.tileHeight)) {

				// Draw the next row off the top of the view.
				topRow = topRow - 1;
				// At most one row is added per call, once the top of the view passes topRow's
				// upper edge.
				for (int i = 0; i < GameConfig.mapColumns; i++) {
					// Determine if the goal is in the bottom row of the view.
					if (tiles[topRow + GameConfig.rowCount - 1][i] == GameConfig.checkpointTile) {
						goalRow = topRow + GameConfig.rowCount - 1;
						goalFound = true;
					}
					// Check for a bonus at this tile. If there is one, create the bonus sprite.
					if (tiles[topRow][i] >= GameConfig.firstBonusTile && tiles[topRow][i] != GameConfig.checkpointTile) {
						// The bonus cell stays empty on the layer. The sprite's y includes
						// scrollOffset so it lines up with its row.
						sprites.addElement(new BonusSprite((Image)bonusImages.elementAt(tiles[topRow][i] - GameConfig.firstBonusTile),
								i * GameConfig.tileWidth,
								topRow * GameConfig.tileHeight + scrollOffset));
						spritesChanged = true;
					} else {
						if (tiles[topRow][i] != GameConfig.checkpointTile) {
							// Draw the row of tiles that is off the top of the view on top row.
							layer.setCell(i, topRow, tiles[topRow][i]);
						}
					}
					// Clear the bottom row since the layer was just scrolled up.
					layer.setCell(i, topRow + GameConfig.rowCount, 0);
				}
			}

			// Move all bonuses by the same amount as the layer, and remove any bonuses that are off the bottom.
			for (int i = 0; i < sprites.size(); i++) {
				((BonusSprite)sprites.elementAt(i)).moveBy(0,  GameConfig.scrollSpeed);

				// If a bonus is off the bottom, remove it from the vector.
				if (((BonusSprite)sprites.elementAt(i)).getY() > 220) {
					// Removal uses a fixed y of 220, not screenHeight. i steps back so the element
					// shifted into slot i is still checked.
					sprites.removeElementAt(i);
					i = i - 1;
					spritesChanged = true;
				}
			}
			return true;
		}
		// Couldn't scroll the level because the end has been reached.
		return false;
	}


	/**
	 * Resets the view.
	 * <br><br>
	 * This will perform the following tasks:
	 * <br>&nbsp;Draw the appropriate rows onto the layer
	 * <br>&nbsp;Place the bonus objects.
	 * <br><br>
	 * This method is called when a level is loaded.
	 */

	public final void resetView() {
		// Clear the current layer, and remove all sprites.
		for (int i = topRow; i < topRow + GameConfig.rowCount; i++) {
			// Clears the window at the old topRow before topRow is recomputed.
			for (int j = 0; j < GameConfig.mapColumns; j++) {
				layer.setCell(j, i, 0);
			}
		}
		sprites.removeAllElements();
		spritesChanged = true;

		// Puts the bottom edge of goalRow one pixel below the screen. With tileHeight 16, goalRow
		// 39 and screenHeight 208: 1 - 640 + 208 = -431, and row 39 ends at -431 + 640 = 209.
		scrollOffset = 1 - GameConfig.tileHeight * (goalRow + 1) + screenHeight;
		topRow = goalRow - (GameConfig.rowCount - 1);

		// Draw all of the visible rows of the layer.
		for (int i = goalRow; i > (goalRow - GameConfig.rowCount); i--) {
			for (int j = 0; j < GameConfig.mapColumns; j++) {

				// Determine if the goal is visible in this row.
				if (tiles[i][j] == GameConfig.checkpointTile) {
					goalRow = i;
				} else if (tiles[i][j] >= GameConfig.firstBonusTile) {
					// Place any visible bonuses.
					sprites.addElement(new BonusSprite((Image)bonusImages.elementAt(tiles[i][j] - GameConfig.firstBonusTile),
							j * GameConfig.tileWidth,
							GameConfig.tileHeight * i + scrollOffset));
				} else {
					layer.setCell(j, i, tiles[i][j]);
				}
			}
		}
		// Position the level image.
		layer.setPosition(0, scrollOffset);
		goalFound = false;
	}

	public final Image firstBonusImage() {
		// Throws NoSuchElementException if no bonus image was loaded.
		return (Image) bonusImages.firstElement();
	}

	// Counts the bonus tiles in the whole level map.
	private void countBonuses() {
		bonusCount = 0;
		for (int i = 0; i < GameConfig.mapRows; i++) {
			for (int j = 0; j < GameConfig.mapColumns; j++) {
				// Same test as scroll, so the checkpoint tile is not counted.
				if (tiles[i][j] >= GameConfig.firstBonusTile && tiles[i][j] != GameConfig.checkpointTile) {
					bonusCount++;
				}
			}
		}
	}

}
