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
		while (track.scroll()) {
		}
		int points = score.value;
		press(FIRE);
		waitFor("the demo completes", () -> field(game, "gameOver"));
		assertEquals(3, car.lives);
		assertEquals(1, track.levelNumber);
		waitFor("name entry opens", () -> current() instanceof NameEntryScreen, 15000);
		assertEquals(points + 30000, score.value);
		assertSame(score, field(current(), "score"));
	}
}
