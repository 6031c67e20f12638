/*
 * Types names for two scores on the name entry screen. It checks the typed name, the
 * seven-character limit, both ways to submit, and the high score table both in memory and in the
 * record store.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.device.DeviceFactory;

public class NameEntryTest extends Phone {

	@Test
	public void wheelSpellsANameAndSaveOrSoftKeySubmitsIntoTheTable() {
		NameEntryScreen entry = enter(5000);
		// The wheel starts on a, so fire adds it; right and 6 each step one place right, to c.
		press(FIRE, RIGHT, '6', FIRE);
		assertEquals("fire adds the middle character", "ac", field(entry, "playerName"));
		press(LEFT, '4', '4', LEFT, LEFT, FIRE);
		assertEquals("the wheel wraps from delete to 9", "ac9", field(entry, "playerName"));
		press(RIGHT, FIRE);
		assertEquals("delete takes the last character off", "ac", field(entry, "playerName"));
		press(RIGHT, RIGHT, RIGHT, FIRE, FIRE, FIRE, FIRE, FIRE);
		// The name is now seven characters, ac and five b; the frame is taken before the eighth
		// fire so that the warning can be told apart.
		int[] full = screen(entry);
		press(FIRE);
		assertEquals("a name stops at 7 characters", "acbbbbb", field(entry, "playerName"));
		assertFalse("and warns", Arrays.equals(full, screen(entry)));
		press(LEFT, LEFT, FIRE);
		waitFor("save returns to the menu", () -> current() == midlet.canvas);

		// A 2000 score ranks below the 5000 just saved and above the default 1000 entries.
		entry = enter(2000);
		press(FIRE, SOFT_LEFT);
		waitFor("a soft key submits too", () -> current() == midlet.canvas);

		HighScores table = MissionCritical.getHighScoreStore();
		String[] names = {"acbbbbb", "a", "AAAAAAA", "AAAAAAA", "AAAAAAA"};
		int[] scores = {5000, 2000, 1000, 1000, 1000};
		// The two new scores push the lowest two defaults off the five-entry table.
		assertArrayEquals(names, table.names);
		assertArrayEquals(scores, table.scores);
		HighScores saved = new HighScores("highScore");
		assertArrayEquals("the table is saved in the record store", names, saved.names);
		assertArrayEquals(scores, saved.scores);
	}

	/** The phone's screen once the pending repaints are done (the warning shows for one paint). */
	private static int[] screen(NameEntryScreen entry) {
		// Paints first, so the image read below holds the latest frame and not an earlier one.
		entry.serviceRepaints();
		Image display = DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
		int[] pixels = new int[display.getWidth() * display.getHeight()];
		display.getRGB(pixels, 0, display.getWidth(), 0, 0, display.getWidth(), display.getHeight());
		return pixels;
	}

	/** Opens name entry for a score, as GameScreen does at the end of a game. */
	private static NameEntryScreen enter(int points) {
		toMenu();
		Score score = new Score();
		score.value = points;
		NameEntryScreen entry = new NameEntryScreen(midlet, midlet.display, midlet.canvas, score);
		midlet.display.setCurrent(entry);
		waitFor("name entry shows", () -> current() == entry);
		return entry;
	}
}
