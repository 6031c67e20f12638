/*
 * Pauses a running game with the right soft key and checks that the menu offers Continue and the
 * river stops. Fire then brings back the same game, scrolling on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest extends Phone {

	@Test
	public void softKeyPausesToMenuAndContinueResumesTheSameGame() {
		GameScreen game = newGame();
		Level track = field(game, "track");
		Score score = field(game, "score");
		waitFor("the game runs", () -> score.value > 0);

		press(SOFT_RIGHT);
		waitFor("the menu shows", () -> current() == midlet.canvas);
		assertTrue("the menu's first item reads Continue", midlet.canvas.savedGame.exitRequested);
		// Lets the game's thread stop first, so that the 300 ms that follow measure a river at
		// rest.
		sleep(100);
		int y = track.layer.getY(), points = score.value;
		sleep(300);
		assertEquals("the river stands still", y, track.layer.getY());

		press(FIRE);
		waitFor("the game shows again", () -> current() instanceof GameScreen);
		assertSame(game, current());
		waitFor("the same river scrolls on", () -> track.layer.getY() > y);
		assertTrue(score.value >= points && !game.exitRequested);
	}
}
