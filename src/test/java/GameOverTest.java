/*
 * Plays two games down to their last life and crashes each. The first keeps the score the game
 * earned and goes back to the menu. The second is raised to 5000 and opens name entry holding the
 * game's own Score.
 */
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class GameOverTest extends Phone {

	@Test
	public void lastLifeLostOpensNameEntryOnlyForAQualifyingScore() {
		PlayerCar car = lastLife(newGame());
		crash(car);
		waitFor("a low score returns to the menu", () -> current() == midlet.canvas, 15000);

		GameScreen game = newGame();
		car = lastLife(game);
		Score score = field(game, "score");
		score.value = 5000;
		crash(car);
		waitFor("a qualifying score opens name entry", () -> current() instanceof NameEntryScreen, 15000);
		assertSame(score, field(current(), "score"));
	}

	private static PlayerCar lastLife(GameScreen game) {
		PlayerCar car = field(game, "car");
		car.setLives((short) 1);
		return car;
	}
}
