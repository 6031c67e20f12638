/*
 * Walks the main menu with the phone's keys: moving and wrapping over its items, opening high
 * scores, settings, help and about, and going back. Each test starts from the first item, which
 * the setup reaches by pressing up.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends Phone {

	@Before
	public void firstItem() {
		toMenu();
		// Loops rather than pressing once, since an earlier test in the same JVM may leave the
		// selection anywhere.
		while ((Integer) field(midlet.canvas, "selectedIndex") != 0) {
			press(UP);
		}
	}

	@Test
	public void upDownTwoAndEightMoveOverSixItemsAndWrap() {
		// From item 0 of six: up wraps to 5, 8 wraps to 0, down gives 1, 8 gives 2, 2 gives 1, and
		// 5 opens item 1.
		press(UP, '8', DOWN, '8', '2', '5');
		waitFor("5 opens the second item, high scores", () -> current() instanceof HighScoreScreen);
		press(FIRE);
		press(DOWN, FIRE);
		waitFor("fire opens the third item, settings", () -> current() instanceof SettingsScreen);
		press(SOFT_LEFT);
	}

	@Test
	public void highScoresShowTheTableAndGoBackAtFireFiveOrSoftKey() {
		assertArrayEquals(new String[] {"AAAAAAA", "AAAAAAA", "AAAAAAA", "AAAAAAA", "AAAAAAA"},
				MissionCritical.getHighScoreStore().names);
		assertArrayEquals(new int[] {1000, 1000, 1000, 1000, 1000}, MissionCritical.getHighScoreStore().scores);
		press(DOWN);
		for (int key : new int[] {FIRE, '5', SOFT_RIGHT}) {
			press(FIRE);
			waitFor("high scores show", () -> current() instanceof HighScoreScreen);
			press(key);
			waitFor("the key goes back", () -> current() == midlet.canvas);
		}
	}

	@Test
	public void settingsChangeSoundAndVibrationAndSaveThem() {
		press(DOWN, DOWN, FIRE);
		waitFor("settings show", () -> current() instanceof SettingsScreen);
		SaveData settings = MissionCritical.getSettingsStore();
		assertEquals("sound is on at first", 1, settings.sound);
		assertEquals("vibration is on at first", 1, settings.vibration);
		// Each press either moves or toggles a setting, and each toggle is saved at once. Fire
		// turns sound off; down moves to vibration and left turns it off; 8 wraps to sound and 6
		// turns it on; 2 wraps to vibration and 4 turns it on.
		press(FIRE);
		assertSettings(0, 1);
		press(DOWN, LEFT);
		assertSettings(0, 0);
		press('8', '6');
		assertSettings(1, 0);
		press('2', '4');
		assertSettings(1, 1);
		press(UP, '5', '8', RIGHT);
		assertSettings(0, 0);
		press(SOFT_LEFT);
		waitFor("a soft key goes back", () -> current() == midlet.canvas);
	}

	private static void assertSettings(int sound, int vibration) {
		SaveData saved = new SaveData("settings");
		assertEquals(sound, saved.sound);
		assertEquals(vibration, saved.vibration);
		assertTrue(saved.isVibrationOn() == (vibration == 1));
	}

	@Test
	public void helpAndAboutOpenAndGoBackAtAKey() {
		press(DOWN, DOWN, DOWN, FIRE);
		waitFor("help shows", () -> current() instanceof InfoScreen);
		press(SOFT_LEFT);
		waitFor("a key goes back", () -> current() == midlet.canvas);
		press(DOWN, FIRE);
		waitFor("about shows", () -> current() instanceof AboutScreen);
		press('5');
		waitFor("a key goes back", () -> current() == midlet.canvas);
	}
}
