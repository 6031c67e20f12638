import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LevelEndTest extends Phone {

	@Test
	public void endOfLevelOneIsDemoCompleteWithTenThousandALifeLeft() {
		GameScreen game = newGame();
		Level track = field(game, "track");
		PlayerCar car = field(game, "car");
		Score score = field(game, "score");

		// Pause, and bring the river to the end of level 1.
		pause();
		// scroll returns false at the map's top; the empty body only drives it there.
		while (track.scroll()) {
		}
		int points = score.value;
		press(FIRE);
		waitFor("the demo completes", () -> field(game, "gameOver"));
		assertEquals(3, car.lives);
		assertEquals(1, track.levelNumber);

		// The phone hides the game and shows it again (a call, say) while "demo complete" shows.
		midlet.display.setCurrent(midlet.canvas);
		waitFor("the game is hidden", () -> !game.isShown());
		midlet.display.setCurrent(game);
		waitFor("the game shows again", () -> game.isShown());
		long shown = System.currentTimeMillis();
		waitFor("name entry opens", () -> current() instanceof NameEntryScreen, 15000);
		NameEntryScreen entry = (NameEntryScreen) current();
		// Wait until 11 seconds after the game shows again, so a bonus added a second time would
		// reach the score.
		sleep(Math.max(0, shown + 11000 - System.currentTimeMillis()));
		// 30000 is 10000 for each of the 3 lives left.
		assertEquals("the bonus for the lives left is added once", points + 30000, score.value);
		assertSame(entry, current());
		assertSame(score, field(entry, "score"));
	}
}
