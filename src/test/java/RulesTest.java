/*
 * Tests rules that need no play: score formatting, the high score table, boat lives and screen
 * edges, the level scroll against its block map, key code scanning, and text wrapping. Most build
 * game objects directly instead of pressing keys.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class RulesTest extends Phone {

	@Test
	public void scoreFormatPadsToSixDigits() {
		assertEquals("000000", Score.format(0));
		assertEquals("001234", Score.format(1234));
		assertEquals("999999", Score.format(999999));
	}

	@Test
	public void highScoresQualifyFromTheLowestAndShiftLowerEntriesDown() {
		HighScores table = new HighScores("rules");
		// A fresh table holds five 1000s, so a score equal to the lowest qualifies and 999 does
		// not.
		assertTrue(table.qualifies(1000));
		assertTrue(table.qualifies(1001));
		assertFalse(table.qualifies(999));
		table.addScore(1500, "bob");
		// amy's 1000 goes in ahead of the equal defaults and pushes one out; 999 changes nothing.
		table.addScore(1000, "amy");
		table.addScore(999, "low");
		assertArrayEquals(new int[] {1500, 1000, 1000, 1000, 1000}, table.scores);
		assertArrayEquals(new String[] {"bob", "amy", "AAAAAAA", "AAAAAAA", "AAAAAAA"}, table.names);
	}

	@Test
	public void boatKeepsZeroToNineLivesAndStopsAtTheScreenEdges() throws IOException {
		PlayerCar car = new PlayerCar(Image.createImage(GameConfig.boatImagePath));
		assertEquals(3, car.lives);
		// Values outside 0 to 9, such as 10 and -1, are ignored and the lives stay at 3.
		car.setLives((short) 10);
		assertEquals(3, car.lives);
		car.setLives((short) -1);
		assertEquals(3, car.lives);
		car.setLives((short) 9);
		assertEquals(9, car.lives);
		car.setLives((short) 0);
		assertEquals(0, car.lives);

		car.centerOnTrack();
		// A hundred steps reach either edge from the middle, and the boat halts within 2 pixels of
		// it.
		for (int i = 0; i < 100; i++) {
			car.moveLeft();
		}
		assertTrue(car.sprite.getX() > 0 && car.sprite.getX() <= 2);
		for (int i = 0; i < 100; i++) {
			car.moveRight();
		}
		int right = car.sprite.getX() + car.sprite.getWidth();
		assertTrue(right < GameConfig.screenWidth && right >= GameConfig.screenWidth - 2);
	}

	@Test
	public void levelScrollsToTheTopFindingCheckpointsAndBonuses() {
		short[][] map = BlockTable.primaryTable;
		int bonuses = 0, checkpoints = 0;
		for (int i = 0; i < map.length; i++) {
			for (int j = 0; j < map[i].length; j++) {
				// Tiles 37 to 39 are bonuses, and a 41 in column 1 marks a checkpoint.
				if (map[i][j] >= 37 && map[i][j] <= 39) {
					bonuses++;
				} else if (map[i][j] == 41 && j == 1) {
					checkpoints++;
				}
			}
		}
		Level track = new Level(GameConfig.screenHeight);
		assertEquals(bonuses, track.bonusCount);

		Vector made = new Vector();
		int found = 0;
		do {
			if (track.goalFound) {
				// Finds the map row under the screen's last pixel. With a layer Y of -100, a
				// 20-pixel tile and a 160-pixel screen, say, (160 - 1 + 100) / 20 gives row 12.
				int bottomRow = (GameConfig.screenHeight - 1 - track.layer.getY()) / GameConfig.tileHeight;
				assertEquals("a checkpoint is found at the bottom of the screen", 41, map[bottomRow][1]);
				track.goalFound = false;
				found++;
			}
			for (int i = 0; i < track.sprites.size(); i++) {
				BonusSprite bonus = (BonusSprite) track.sprites.elementAt(i);
				assertTrue("bonuses past the bottom are removed", bonus.getY() <= GameConfig.screenHeight);
				// A bonus stays in sprites over several scroll steps, so it is counted once.
				if (!made.contains(bonus)) {
					made.addElement(bonus);
				}
			}
		} while (track.scroll());
		assertEquals(checkpoints, found);
		assertEquals("a sprite for each bonus", bonuses, made.size());

		assertFalse("the river stops at the map's top", track.scroll());
		// The layer ends at most one scroll step above the map's top.
		assertTrue(track.layer.getY() >= -GameConfig.scrollSpeed && track.layer.getY() <= 0);
		for (int i = 0; i < GameConfig.rowCount; i++) {
			for (int j = 0; j < map[i].length; j++) {
				// Tiles 37 and up, bonuses and checkpoints alike, read as empty cells in the
				// layer.
				assertEquals(map[i][j] < 37 ? map[i][j] : 0, track.layer.getCell(j, i));
			}
		}
	}

	@Test
	public void scanKeyCodesFindsTheEmulatorsKeys() {
		// MainMenu scans them when the game starts.
		assertArrayEquals(new int[] {-5, -3, -4, -1, -2, -6, -7, '0', '5', '9'},
				new int[] {GameConfig.fireCode, GameConfig.leftCode, GameConfig.rightCode, GameConfig.upCode,
						GameConfig.downCode, GameConfig.softKeyLeftCode, GameConfig.softKeyRightCode,
						GameConfig.key0Code, GameConfig.key5Code, GameConfig.key9Code});
	}

	@Test
	public void softKeysFoundByNameStandWhenOtherKeyCodesThrow() {
		// A phone with its soft keys at -21 and -22 whose getKeyName throws, as MIDP allows, for a code without a key.
		final String[] soft = {"Soft"};
		Canvas phone = new Canvas() {
			protected void paint(Graphics g) {
			}

			public String getKeyName(int keyCode) {
				if (keyCode == -21 || keyCode == -22) {
					// -21 gives Soft1 and -22 gives Soft2; after the change below they become Key1
					// and Key2.
					return soft[0] + (-20 - keyCode);
				}
				throw new IllegalArgumentException();
			}
		};
		try {
			GameConfig.scanKeyCodes(phone);
			assertArrayEquals(new int[] {-21, -22}, new int[] {GameConfig.softKeyLeftCode, GameConfig.softKeyRightCode});
			soft[0] = "Key";
			GameConfig.scanKeyCodes(phone);
			assertArrayEquals("none named Soft: -6 and -7", new int[] {-6, -7},
					new int[] {GameConfig.softKeyLeftCode, GameConfig.softKeyRightCode});
		} finally {
			// Rescans the emulator's canvas so that later tests in this JVM see its codes again.
			GameConfig.scanKeyCodes(midlet.canvas);
		}
	}

	@Test
	public void drawTextWrapsALongLine() {
		Image screen = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
		// drawText returns the y below its last line, at 10 per line. One line from 0 gives 10, a
		// wrapped second word gives 20, and twelve letters from 20 break over two lines to reach
		// 40.
		assertEquals("one line", 10, GameCanvasBase.drawText(screen.getGraphics(), "aaaa aaaa", 100, 0));
		assertEquals("a word that does not fit goes below", 20,
				GameCanvasBase.drawText(screen.getGraphics(), "aaaa aaaa aaaa", 100, 0));
		assertEquals("a word longer than the line breaks", 40,
				GameCanvasBase.drawText(screen.getGraphics(), "aaaaaaaaaaaa", 100, 20));
		int[] pixel = new int[1];
		// Pixel (101, 12) lies on the second line of the second call, which began at 0; the new
		// image starts white.
		screen.getRGB(pixel, 0, 1, 101, 12, 1, 1);
		assertTrue("the third word is drawn on the second line", (pixel[0] & 0xFFFFFF) != 0xFFFFFF);
	}
}
