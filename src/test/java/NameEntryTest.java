import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NameEntryTest extends Phone {

	@Test
	public void wheelSpellsANameAndSaveOrSoftKeySubmitsIntoTheTable() {
		NameEntryScreen entry = enter(5000);
		press(FIRE, RIGHT, '6', FIRE);
		assertEquals("fire adds the middle character", "ac", field(entry, "playerName"));
		press(LEFT, '4', '4', LEFT, LEFT, FIRE);
		assertEquals("the wheel wraps from delete to 9", "ac9", field(entry, "playerName"));
		press(RIGHT, FIRE);
		assertEquals("delete takes the last character off", "ac", field(entry, "playerName"));
		press(RIGHT, RIGHT, RIGHT, FIRE, FIRE, FIRE, FIRE, FIRE, FIRE);
		assertEquals("a name stops at 7 characters", "acbbbbb", field(entry, "playerName"));
		assertTrue("and warns", field(entry, "showLengthWarning"));
		press(LEFT, LEFT, FIRE);
		waitFor("save returns to the menu", () -> current() == midlet.canvas);

		entry = enter(2000);
		press(FIRE, SOFT_LEFT);
		waitFor("a soft key submits too", () -> current() == midlet.canvas);

		HighScores table = MissionCritical.getHighScoreStore();
		String[] names = {"acbbbbb", "a", "AAAAAAA", "AAAAAAA", "AAAAAAA"};
		int[] scores = {5000, 2000, 1000, 1000, 1000};
		assertArrayEquals(names, table.names);
		assertArrayEquals(scores, table.scores);
		HighScores saved = new HighScores("highScore");
		assertArrayEquals("the table is saved in the record store", names, saved.names);
		assertArrayEquals(scores, saved.scores);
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
