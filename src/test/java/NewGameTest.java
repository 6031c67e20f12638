/*
 * Starts a new game and checks several things: the river scrolls, and the boat picks up the life
 * ring ahead, which raises the score by at least 300. It also checks that the boat steers both
 * ways while a key is held and that it keeps scoring.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NewGameTest extends Phone {

	@Test
	public void riverScrollsBoatSteersScoreGrowsAndBonusAdds300() {
		GameScreen game = newGame();
		Level track = field(game, "track");
		PlayerCar car = field(game, "car");
		Score score = field(game, "score");

		int top = track.layer.getY();
		waitFor("the river scrolls down", () -> track.layer.getY() >= top + 30);

		// Level 1 has a life ring straight ahead of the boat.
		int last = score.value, jump = 0;
		long end = System.currentTimeMillis() + 10000;
		// Samples the score every 5 ms for up to 10 s and keeps the largest rise between samples;
		// the sample after the pickup catches a bonus that lands late.
		while (car.pendingPoints == 0 && System.currentTimeMillis() < end) {
			sleep(5);
			int now = score.value;
			jump = Math.max(jump, now - last);
			last = now;
		}
		sleep(5);
		jump = Math.max(jump, score.value - last);
		assertEquals("the boat picks up the bonus", 1, car.pendingPoints);
		assertTrue("a bonus adds 300", jump >= 300);

		int x = car.sprite.getX();
		hold(LEFT, "the boat steers left", () -> car.sprite.getX() <= x - 10);
		int left = car.sprite.getX();
		hold(RIGHT, "the boat steers right", () -> car.sprite.getX() >= left + 10);

		int afloat = score.value;
		waitFor("the score grows while the boat is afloat", () -> score.value > afloat);
		assertTrue(!car.crashed && car.lives == 3);
	}
}
